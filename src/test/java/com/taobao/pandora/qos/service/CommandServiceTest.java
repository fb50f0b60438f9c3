/*
 * Tests registration, dispatch, help fallback and removal in CommandService, and how interceptors
 * run around successful and failing calls. Calc is the provider, with an aliased two-argument
 * method.
 */
package com.taobao.pandora.qos.service;

import static org.junit.Assert.*;

import com.taobao.pandora.api.CommandProvider;
import com.taobao.pandora.common.domain.ModuleStatus;
import com.taobao.pandora.qos.annotation.CommandAlias;
import com.taobao.pandora.qos.domain.Command;
import com.taobao.pandora.qos.domain.CommandInterceptor;

import org.junit.Test;

public class CommandServiceTest {

    public static class Calc implements CommandProvider {
        public String getHelp() { return "help"; }
        public String getHelp(String subCmd) { return subCmd; }
        public ModuleStatus _status() { return new ModuleStatus("ok"); }
        @CommandAlias("plus")
        public int add(String a, String b) { return Integer.parseInt(a) + Integer.parseInt(b); }
    }

    private final CommandService service = new CommandService();

    @Test
    public void registersExecutesAndRemoves() {
        assertEquals(1, service.registerCommandProvider("calc", Calc.class));
        // The second registration is ignored, so the name still maps to a Calc instance.
        assertEquals(0, service.registerCommandProvider("calc", Object.class));
        // Four public methods count here: both getHelp overloads, _status and add.
        assertEquals(4, service.findCommandInvokerList("calc").size());
        // With one parameter, no add method matches, so execution falls back to
        // getHelp(sub-command), which echoes "add".
        assertEquals("add", service.execute(new Command("calc", "add", "1")));
        assertEquals("help", service.execute(new Command("calc", null)));
        // The record's toString becomes the result through String.valueOf.
        assertEquals("ModuleStatus[status=ok]", service.execute(new Command("calc", "_status")));
        service.removeCommandProvider("calc");
        assertEquals("command not found: calc", service.execute(new Command("calc", "_status")));
    }

    @Test
    public void interceptorsRunInOrderAndSeeTheMethodsException() {
        StringBuilder log = new StringBuilder();
        service.registerCommandProvider("calc", Calc.class);
        for (String name : new String[] { "a", "b" }) {
            service.addCommandInterceptor(new CommandInterceptor() {
                public void beforeExecute(Command c) { log.append(name); }
                public void afterExecute(Command c, Object result) { log.append(name + result); }
                public void onExceptionHappen(Command c, Exception e) { log.append(name + e); }
            });
        }
        service.execute(new Command("calc", "plus", "1", "2"));
        // Parsing "x" throws NumberFormatException; invoke unwraps it and execute returns it as
        // text.
        String error = service.execute(new Command("calc", "add", "x", "2"));
        assertEquals("java.lang.NumberFormatException: For input string: \"x\"", error);
        // Trace: the aliased "plus" call logs a and b before, then a3 and b3 after the sum 3. The
        // failing call logs a and b, then each interceptor's name with the exception.
        assertEquals("aba3b3aba" + error + "b" + error, log.toString());
    }

}
