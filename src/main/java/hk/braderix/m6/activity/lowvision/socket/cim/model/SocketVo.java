/*
 * Socket message that adds a payload of any type and the class name string that goes with it, on
 * top of the data type fields it inherits.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.model;

/**
 * 传输实体
 */
public class SocketVo extends SocketBaseVo {
    /**
     * 消息实体
     */
    public Object Data;
    /**
     * 消息实体的类名称
     */
    public String DataClassName;

    public Object getData() {
        return Data;
    }

    public String getDataClassName() {
        return DataClassName;
    }

    public void setData(Object data) {
        Data = data;
    }

    public void setDataClassName(String dataClassName) {
        DataClassName = dataClassName;
    }

}
