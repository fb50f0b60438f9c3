package com.taobao.pandora.qos.service;

import com.taobao.pandora.qos.domain.Command;
import com.taobao.pandora.qos.domain.CommandInterceptor;

/**
 * Executes a command and returns its result as text. Interceptors added here are hooked around
 * that execution.
 */
public interface CommandExecutor {

    /**
     * 处理命令
     * 
     * @param command 命令
     */
    String execute(Command command);

    /**
     * 添加命令拦截器
     * 
     * @param interceptor 命令拦截器
     */
    void addCommandInterceptor(CommandInterceptor interceptor);

}
