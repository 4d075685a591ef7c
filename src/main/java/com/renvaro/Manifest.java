package com.renvaro;

public final class Manifest
{

  public static final class permission
  {

    /**
     * Permission name as a constant, scoped to this package's name.
     */
    public static final String C2D_MESSAGE = "com.renvaro.permission.C2D_MESSAGE";

    public permission()
    {
    }
  }


  public Manifest()
  {
  }
}
