package com.taobao.pandora.qos.domain;

/**
 * A typed command: its name, its sub-command name and its string parameters.
 */
public record Command(String commandName, String subCommandName, String... params) {
}
