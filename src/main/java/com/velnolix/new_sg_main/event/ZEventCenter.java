/*
 * Keeps one process-wide map from event name to listeners and calls each listener when an event
 * with that name is dispatched; adding, removing and dispatching all lock that same map.
 */
package com.velnolix.new_sg_main.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZEventCenter {
    /**
     * A list is created on the first add for a name and stays in the map after it empties; adding
     * one listener twice makes it run twice.
     */
    private static Map<String, List<ZEventFun>> listenerMaps = new HashMap<>();

    /**
     * 添加侦听
     * @param name
     * @param fun
     */
    public static void AddEventListener(String name, ZEventFun fun){
        synchronized (listenerMaps){
            if (!listenerMaps.containsKey(name)){
                List<ZEventFun> list = new ArrayList<>();
                list.add(fun);
                listenerMaps.put(name, list);
            }else {
                listenerMaps.get(name).add(fun);
            }
        }
    }

    /**
     * 删除侦听
     * @param name
     * @param fun
     */
    public static void RemoveEventListener(String name, ZEventFun fun){
        synchronized (listenerMaps){
            // List.remove drops only the first equal entry, so a listener added twice needs two
            // removals.
            if (listenerMaps.containsKey(name))
                if (listenerMaps.get(name).contains(fun))
                    listenerMaps.get(name).remove(fun);
        }
    }

    /**
     * 广播事件
     * @param ev
     */
    public static void DispatchEvent(ZEvent ev){
        synchronized (listenerMaps){
            List<ZEventFun> ls = listenerMaps.get(ev.name);
            if (ls != null)
                for (int i = ls.size() - 1; i >= 0 ; i--){
                    // Walking from the last index down, a callback that removes itself (the lock
                    // is reentrant on this thread) shifts none of the listeners still to be
                    // called.
                    ZEventFun fun = ls.get(i);
                    if (fun != null) fun.OnEventCall(ev);
                }
        }
    }
}
