package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail.crop_class;

import com.brarerio.vgmap.activitys.corp.CorpActivity;

/**
 * 裁剪课程/轮播图片：与 CorpActivity 相同，读 "source"，结果放在 "destination"
 */
public class CropAddClassActivity extends CorpActivity {
}
