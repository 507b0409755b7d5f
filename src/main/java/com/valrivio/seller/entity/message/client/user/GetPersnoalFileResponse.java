/*
 * Response message wrapping the fetched personal file as a single PersonalFileVo object.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.PersonalFileVo;

/**
 * 获取个人档案信息回复
 *
 */
public class GetPersnoalFileResponse extends ResponseMessage{
    /**
     * Stays null unless setPersonalFile is called.
     */
    private PersonalFileVo personalFile; //个人档案信息

	public PersonalFileVo getPersonalFile() {
		return personalFile;
	}

	public void setPersonalFile(PersonalFileVo personalFile) {
		this.personalFile = personalFile;
	}
   
}
