/*
 * Creates one provider instance per name and runs commands against that instance's public methods.
 * execute picks a method by command name, sub-command name or alias, and parameter count, then
 * invokes it. When no method matches, it falls back to the provider's help text. Interceptors in
 * the shared list hear about each execution in the order they were added.
 */
package com.taobao.pandora.qos.service;

import com.taobao.pandora.api.CommandProvider;
import com.taobao.pandora.qos.annotation.CommandAlias;
import com.taobao.pandora.qos.domain.Command;
import com.taobao.pandora.qos.domain.CommandInterceptor;
import com.taobao.pandora.qos.domain.CommandInvoker;

import java.lang.reflect.Method;
import java.util.*;

/**
 * Registry of command providers and executor of commands on their methods.
 */
public class CommandService implements CommandManager, CommandExecutor {

    private final Map<String, Object> providers = new HashMap<>();

    private final List<CommandInterceptor> interceptors = new ArrayList<>();

    @Override
    public int registerCommandProvider(String name, Class<?> providerClass) {
        // A name that is already taken keeps its first provider and the call returns 0, so
        // registering again never replaces a provider.
        if (providers.containsKey(name)) {
            return 0;
        }
        try {
            providers.put(name, providerClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // The provider class needs an accessible no-argument constructor; any reflective
            // failure is rethrown as an IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return 1;
    }

    @Override
    public CommandInvoker findCommandInvoker(String commandName, String subCommandName, int paramCount) {
        List<CommandInvoker> invokers = findCommandInvokerList(commandName);
        return invokers == null ? null : invokers.stream().filter(invoker -> {
            Method method = invoker.method();
            CommandAlias alias = method.getAnnotation(CommandAlias.class);
            // The parameter count must match exactly. The sub-command then matches the method name
            // or any alias, and the first such method in getMethods order wins.
            return method.getParameterCount() == paramCount && (method.getName().equals(subCommandName)
                    || alias != null && Arrays.asList(alias.value()).contains(subCommandName));
        }).findFirst().orElse(null);
    }

    @Override
    public List<CommandInvoker> findCommandInvokerList(String commandName) {
        Object provider = providers.get(commandName);
        // Every public method becomes a candidate command, inherited ones included, except those
        // Object declares; a null result means no provider has that name.
        return provider == null ? null : Arrays.stream(provider.getClass().getMethods())
                .filter(method -> method.getDeclaringClass() != Object.class)
                .map(method -> new CommandInvoker(provider, method)).toList();
    }

    @Override
    public CommandProvider findCommandProvider(String commandProviderName) {
        return providers.get(commandProviderName) instanceof CommandProvider provider ? provider : null;
    }

    @Override
    public void removeCommandProvider(String commandProviderName) {
        providers.remove(commandProviderName);
    }

    @Override
    public String execute(Command command) {
        try {
            interceptors.forEach(interceptor -> interceptor.beforeExecute(command));
            String name = command.commandName(), subCommand = command.subCommandName();
            CommandInvoker invoker = findCommandInvoker(name, subCommand, command.params().length);
            CommandProvider provider = findCommandProvider(name);
            // With no matching method, a provider that is not a CommandProvider yields "command
            // not found". A null sub-command gets the general help.
            Object result = invoker != null ? invoker.invoke(command.params())
                    : provider == null ? "command not found: " + name
                    : subCommand == null ? provider.getHelp() : provider.getHelp(subCommand);
            interceptors.forEach(interceptor -> interceptor.afterExecute(command, result));
            return String.valueOf(result);
        } catch (Exception e) {
            interceptors.forEach(interceptor -> interceptor.onExceptionHappen(command, e));
            // Any exception from an interceptor, the lookup or the command method is returned as
            // its toString rather than thrown.
            return e.toString();
        }
    }

    @Override
    public void addCommandInterceptor(CommandInterceptor interceptor) {
        interceptors.add(interceptor);
    }

}
