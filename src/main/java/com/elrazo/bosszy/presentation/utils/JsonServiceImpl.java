/*
 * Gives ARouter a Gson-based SerializationService for turning objects into JSON and back. Each
 * call builds a new default Gson, json2Object just forwards its class to parseObject, and init
 * does nothing.
 */
package com.elrazo.bosszy.presentation.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {

    @Override
    public String object2Json(Object o) {
        return new Gson().toJson(o);
    }

    @Override
    public <T> T parseObject(String input, Type type) {
        return new Gson().fromJson(input, type);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return parseObject(input, clazz);
    }

    @Override
    public void init(Context context) {

    }
}
