package com.renvatia.mylibrary.mvp;

/**
 * Element type of ApiService.login's list; no member is read.
 */
public class User {
}
