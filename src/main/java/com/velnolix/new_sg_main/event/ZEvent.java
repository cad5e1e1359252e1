/*
 * A named request from the game's scripts with its string arguments.
 */
package com.velnolix.new_sg_main.event;

public class ZEvent {
    public String name;
    public String[] args;

    public ZEvent(String name, String... args) {
        this.name = name;
        this.args = args;
    }
}
