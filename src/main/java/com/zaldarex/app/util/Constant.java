package com.zaldarex.app.util;

import java.util.ArrayList;

public class Constant {
    /** The server's date, part of every per-day task key. */
    public static String DATE = "";
    public static ArrayList<String> taskid = new ArrayList<>();
    public static ArrayList<String> taskimp = new ArrayList<>();
    public static ArrayList<String> tasktype = new ArrayList<>();
}
