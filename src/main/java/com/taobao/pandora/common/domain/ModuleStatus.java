package com.taobao.pandora.common.domain;

/**
 * The status a command provider reports through _status.
 */
public record ModuleStatus(String status) {
}
