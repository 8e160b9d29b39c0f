/*
 * Holds a server reply parsed by Gson: a status and a message string plus a list of entries that
 * each carry only a text; the list starts empty rather than null.
 */
package com.zaldarex.app.pojo;

import java.util.ArrayList;

public class NotificationPojo {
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
        private String text;

        public String getText() {
            return text;
        }
    }
}
