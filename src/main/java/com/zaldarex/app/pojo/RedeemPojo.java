/*
 * Holds a redeem-history reply parsed by Gson: status and msg strings and a list of entries, each
 * with a number, an amount, a creation date and its own status, all kept as strings.
 */
package com.zaldarex.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RedeemPojo {
    private String status;
    private String msg;
    private ArrayList<Data> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String number;
        private String amount;
        /**
         * Maps the reply's snake_case key onto the camel-case field.
         */
        @SerializedName("created_date")
        private String createdDate;
        private String status;

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
