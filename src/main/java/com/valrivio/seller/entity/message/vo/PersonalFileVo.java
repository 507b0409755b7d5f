/*
 * Patient file value type declaring only its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 患者个人档案
 */
public class PersonalFileVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
