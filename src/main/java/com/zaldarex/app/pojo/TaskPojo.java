package com.zaldarex.app.pojo;

/**
 * One task as the server lists it.
 */
public class TaskPojo {
    private String id;
    private String imp;
    private String type;
}
