package com.taobao.pandora.api;

import com.taobao.pandora.common.domain.ModuleStatus;

/**
 * Supplies help text, either general or for one sub-command, and the module status through
 * _status.
 */
public interface CommandProvider {

    /**
     * get help
     */
    String getHelp();

    /**
     * get help
     * 
     * @param subCmd 子命令
     */
    String getHelp(String subCmd);

    /**
     * status
     */
    ModuleStatus _status();

}
