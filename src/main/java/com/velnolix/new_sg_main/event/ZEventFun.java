/*
 * A listener that ZEventCenter calls with each event dispatched under the name it was added for.
 */
package com.velnolix.new_sg_main.event;

public interface ZEventFun {
    void OnEventCall(ZEvent ev);
}
