package com.taobao.pandora.qos.service;

import com.taobao.pandora.api.CommandProvider;
import com.taobao.pandora.qos.domain.CommandInvoker;

import java.util.List;

/**
 * Registry of command providers. Registering returns 1 for a new name and 0 if the name already
 * exists. Lookup by command, sub-command and parameter count tells apart methods differing only in
 * arity. Lookups return null when nothing matches.
 */
public interface CommandManager {

    /**
     * 注册一个命令行
     * 
     * @param name 命令行名
     * @param providerClass 该命令行的Class
     * @return 如果命令行注册成功返回1,如果想要注册的命令行已存在返回0
     */
    int registerCommandProvider(String name, Class<?> providerClass);

    /**
     * 查找一个命令方法
     * 
     * @param commandName 命令
     * @param subCommandName 子命令
     * @param paramCount 参数个数
     * @return 如果命令存在，则返回命令的可执行对象，否则返回null
     */
    CommandInvoker findCommandInvoker(String commandName, String subCommandName, int paramCount);

    /**
     * 查找同名的命令对象
     * 
     * @param commandName 命令
     * @return 如果命令存在，则返回命令的可执行对象，否则返回null
     */
    List<CommandInvoker> findCommandInvokerList(String commandName);

    /**
     * 获取一个命令行
     * 
     * @param commandProviderName 命令行的名字
     * @return 如果命令行存在，则返回命令行对象，否则返回null
     */
    CommandProvider findCommandProvider(String commandProviderName);

    /**
     * 删除一个命令行
     * 
     * @param commandProviderName 命令行的名字
     */
    void removeCommandProvider(String commandProviderName);

}
