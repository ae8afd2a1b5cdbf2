// Stand-in for the EasyHttp library's BodyType, written for this project.
package com.hjq.http.model;

public enum BodyType {
    FORM
}
