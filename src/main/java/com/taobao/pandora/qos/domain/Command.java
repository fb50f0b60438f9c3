package com.taobao.pandora.qos.domain;

/**
 * A command: its name, its sub-command name and its parameters.
 */
public record Command(String commandName, String subCommandName, String... params) {
}
