// Stand-in for MobSDK (com.mob): result of an asynchronous MobSDK operation.
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
