/*
 * Builds the JSON body for publishing an aspiration. Content, image URL, member ID and type are
 * copied into a publish param object, which is wrapped with platform and version and serialized by
 * fastjson.
 */
package com.evlavik.divorce.dao.loveeager;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.publish.PublishParamObject;
import com.evlavik.model.request.publish.PublishRequestObject;

public class ReleaseLoveDesireDao {
   public String requestData(String memberId,String content,String imageUrl,String type){
       PublishParamObject publishParamObject=new PublishParamObject();
       publishParamObject.setContent(content);
       // imageUrl is copied as given; this method neither uploads an image nor checks the URL.
       publishParamObject.setImageUrl(imageUrl);
       publishParamObject.setMemberId(memberId);
       publishParamObject.setType(type);
       PublishRequestObject publishRequestObject=new PublishRequestObject();
       publishRequestObject.setParam(publishParamObject);
       publishRequestObject.setPlatform(Constant.ANDROID);
       publishRequestObject.setVersion(Constant.VERSION);
       return JSON.toJSONString(publishRequestObject);
      }
}
