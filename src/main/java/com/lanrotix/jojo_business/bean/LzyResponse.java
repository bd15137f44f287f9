/*
 * Generic response envelope holding a status code, a message and a typed payload.
 */
package com.lanrotix.jojo_business.bean;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
        public int statusCode;
        public String message;
        public T data;
    }
