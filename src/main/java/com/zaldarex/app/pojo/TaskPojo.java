package com.zaldarex.app.pojo;

/**
 * One task as the server lists it.
 */
public class TaskPojo {
}
