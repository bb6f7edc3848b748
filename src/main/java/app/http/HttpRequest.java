/*
 * Describes a client request as a message that exposes its method, URL and attribute store, and
 * acts as a scope whose execution context each implementation supplies.
 */
package app.http;

import context.ExecutionContext;

import org.jetbrains.annotations.NotNull;

import protocol.Message;
import protocol.RequestMethod;
import protocol.RequestUrl;

import scope.ContextScope;

import util.AttributeStore;

public abstract interface HttpRequest extends Message, ContextScope {

    @NotNull
    public abstract RequestMethod getMethod();

    @NotNull
    public abstract RequestUrl getUrl();

    @NotNull
    public abstract AttributeStore getAttributes();

    @NotNull
    @Override
    public abstract ExecutionContext getCoroutineContext();
}
