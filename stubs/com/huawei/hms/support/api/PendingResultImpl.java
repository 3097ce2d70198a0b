/*
 * Stand-in for the platform's transport to its service app. Nothing is sent until a callback is
 * set: the request's fields then go as JSON to RemoteService, and the reply's keys fill the fields
 * of a new response of the subclass's second type argument. Synchronous, on the caller's thread.
 */
package com.huawei.hms.support.api;

import android.os.Bundle;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.RemoteService;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PendingResultImpl<R extends Result, T extends IMessageEntity> implements PendingResult<R>
{
    private final String apiName;
    
    private final IMessageEntity entity;
    
    /**
     * The client argument is ignored in this stub, while the platform's class keeps it and sends
     * the request through it.
     */
    public PendingResultImpl(ApiClient client, String apiName, IMessageEntity entity)
    {
        this.apiName = apiName;
        this.entity = entity;
    }
    
    public abstract R onComplete(T response);
    
    protected R onError(int errorCode)
    {
        return newErrorResult(getClass(), PendingResultImpl.class, errorCode);
    }
    
    public void setResultCallback(ResultCallback<R> callback)
    {
        Bundle reply;
        T response;
        try
        {
            reply = RemoteService.request(apiName, encode(entity).toString());
            if (reply == null)
            {
                callback.onResult(onError(RemoteService.NO_REPLY));
                return;
            }
            response = newTypeArgument(getClass(), PendingResultImpl.class, 1);
            for (Field field : fieldsOf(response.getClass()))
            {
                if (reply.containsKey(field.getName()))
                {
                    field.set(response, reply.get(field.getName()));
                }
            }
        }
        catch (JSONException | IllegalAccessException e)
        {
            throw new IllegalStateException("cannot carry " + apiName, e);
        }
        callback.onResult(onComplete(response));
    }
    
    static <X extends Result> X newErrorResult(Class<?> type, Class<?> base, int statusCode)
    {
        X result = newTypeArgument(type, base, 0);
        result.setStatus(new Status(statusCode));
        return result;
    }
    
    /**
     * A new instance of the index-th type argument that the subclass of base gives.
     */
    @SuppressWarnings("unchecked")
    private static <X> X newTypeArgument(Class<?> type, Class<?> base, int index)
    {
        while (type.getSuperclass() != base)
        {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType)type.getGenericSuperclass()).getActualTypeArguments()[index];
        if (argument instanceof ParameterizedType)
        {
            argument = ((ParameterizedType)argument).getRawType();
        }
        try
        {
            Constructor<?> constructor = ((Class<?>)argument).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (X)constructor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot make " + argument, e);
        }
    }
    
    private static JSONObject encode(Object entity)
        throws JSONException, IllegalAccessException
    {
        JSONObject json = new JSONObject();
        for (Field field : fieldsOf(entity.getClass()))
        {
            Object value = field.get(entity);
            json.put(field.getName(), value instanceof IMessageEntity ? encode(value) : value);
        }
        return json;
    }
    
    private static List<Field> fieldsOf(Class<?> type)
    {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> current = type; current != Object.class; current = current.getSuperclass())
        {
            for (Field field : current.getDeclaredFields())
            {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic())
                {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
