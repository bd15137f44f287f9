package com.umeng.message;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng push SDK's PushAgent, in memory: registration, the alias of this device,
 * and {@link #deliver}, the stand-in's way to push a message to the registered service.
 */
public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private Class<? extends UmengMessageService> serviceClass;
    private boolean registered;
    private String alias;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Lets this device receive messages. */
    public void register() {
        registered = true;
    }

    /** The service that receives each message. */
    public void setPushIntentServiceClass(Class<? extends UmengMessageService> clazz) {
        serviceClass = clazz;
    }

    /**
     * This stub ignores type and keeps one alias, unlike the Umeng SDK, which keeps aliases per
     * type.
     */
    public void setAlias(String alias, String type) {
        this.alias = alias;
    }

    public void deleteAlias(String alias, String type) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
    }

    public String getAlias() {
        return alias;
    }

    /** Pushes a message: starts the registered service with the body in the "body" extra. */
    public void deliver(String body) {
        if (registered && serviceClass != null) {
            context.startService(new Intent(context, serviceClass).putExtra("body", body));
        }
    }
}
