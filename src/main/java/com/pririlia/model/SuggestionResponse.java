/*
 * Gson fills the private success field from the JSON key success; when the key is absent the field
 * stays false.
 */
package com.pririlia.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to RestAPI.sendSuggestion.
 */
public class SuggestionResponse {
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
