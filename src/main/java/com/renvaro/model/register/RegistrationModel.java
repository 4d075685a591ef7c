/*
 * Wraps a registration reply: an int status code, a text message and the RegistrationDataModel
 * found under "data".
 */
package com.renvaro.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationModel {

@SerializedName("code")
@Expose
private int code;
/**
 * Null when the reply has no "data" key, so callers reading the user record must check it first.
 */
@SerializedName("data")
@Expose
private RegistrationDataModel data;
@SerializedName("message")
@Expose
private String message;

public int getCode() {
return code;
}

public RegistrationDataModel getData() {
return data;
}

public String getMessage() {
return message;
}

public void setCode(int code) {
this.code = code;
}

public void setData(RegistrationDataModel data) {
this.data = data;
}

public void setMessage(String message) {
this.message = message;
}

}
