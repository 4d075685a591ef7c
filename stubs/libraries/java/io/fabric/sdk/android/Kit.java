// Stand-in for Fabric (a crash-reporting service these machines cannot reach).
package io.fabric.sdk.android;

public abstract class Kit {
}
