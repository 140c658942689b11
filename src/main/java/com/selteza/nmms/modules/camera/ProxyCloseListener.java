/*
 * Closes the given ImageProxy when a Task completes, whether it succeeded or failed. Every
 * operation code, unknown ones included, ends in the same close call, so the value changes
 * nothing, and the task's result is never read.
 */
package com.selteza.nmms.modules.camera;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ProxyCloseListener implements OnCompleteListener {

    public final  int operation;

    public final ImageProxy imageProxy;

    public ProxyCloseListener( ImageProxy imageProxy,int operation) {
        this.operation = operation;
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(Task task) {
        switch (operation){

            case 0:
                imageProxy.close();

                break;

            case 1:
                imageProxy.close();
                break;

            case 2:
                imageProxy.close();
                break;

            default:
                imageProxy.close();
                break;
        }
    }


}
