/*
 * Abstract base for socket messages that holds a data type string and a free-text remark about it.
 * Both fields are public and also have getters and setters.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.model;

import java.io.Serializable;

/**
 * @ClassName: SocketBaseVo
 * @Description: SocketVo基类
 */
public abstract class SocketBaseVo implements Serializable {

    /**
     * 消息的数据类型
     */
    public String DataType;
    public String DataTypeRemark;

    public String getDataType() {
        return DataType;
    }

    public String getDataTypeRemark() {
        return DataTypeRemark;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public void setDataTypeRemark(String dataTypeRemark) {
        DataTypeRemark = dataTypeRemark;
    }
}
