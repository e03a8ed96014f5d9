/*
 * Enumerates beauty, reshape, adjustment, filter and makeup effect kinds. Each constant carries a
 * code, description, group id, asset path, center-start seek bar flag and default strength. The
 * secondary constructors fill whatever a constant omits with 0, null, an empty string, false or
 * 0f. The companion groups constants into category lists, builds default strength maps, looks
 * constants up by code or group, and holds the currently chosen face. Codes repeat across
 * constants, for example 101 for TYPE_BASIC_1 to TYPE_BASIC_3, so each lookup returns the first
 * match in declaration order, or TYPE_LIP when nothing matches.
 */
package com.raldador.beautymakeup.view.trymakeup.bean

import java.util.EnumMap

/**
 * All fields are var, and enum constants are single shared instances, so changing a field on a
 * constant changes it for every user of that constant.
 */
enum class EffectType(var code:Int, var desc:String?, var groupId:String,var assetPath:String,var startCenterSeekBar:Boolean,var strength:Float) {
    NATURAL_FACE(1,"自然脸"), GROUP_EFFECT("基础美颜"), TYPE_BASE(1,"基础美颜"), TYPE_RESHAPE(2,"美形"),
    TYPE_PLASTIC(3,"微整形"), TYPE_3D_PLASTIC("3D微整形"), TYPE_TONE(6,"调整"),
    TYPE_BOKEN(7,"背景虚化"), TYPE_BODY("美体"), TYPE_PEOPLE("人物"),
    TYPE_SCENERY("风景"), TYPE_STILL_LIFE("静物"), TYPE_FOOD("美食"), TYPE_COLOR(11,"甜甜圈彩绘"),TYPE_ALL(11,"甜甜圈彩绘"),

    //跟美妆一个枚举
    TYPE_LIP(3,"口红","18"), TYPE_BLUSH(2,"腮红","18"), TYPE_XR(4,"修容","18"),
    /**
     * These makeup entries, together with the line above, are the only constants with groupId
     * "18", which getTypeByMakeupCode requires. Their codes 1 to 7 also collide with codes such as
     * NATURAL_FACE(1) and TYPE_BASE(1).
     */
    TYPE_EYE_BROW(5,"眉毛","18"), TYPE_EYE_SHADOW(1,"眼影","18"), TYPE_EYE_LINER(6,"眼线","18"),
    TYPE_EYELASH(7,"眼睫毛","18"),

    TYPE_BASIC_BOKEH1(605,"背景虚化1",0f), TYPE_BASIC_BOKEH2(605,"背景虚化2",0f),
    TYPE_BASIC_1(101,"美白1",0.4f), TYPE_BASIC_2(101,"美白2",0f), TYPE_BASIC_3(101,"美白3",0f), TYPE_BASIC_4(102,"红润",0f),
    TYPE_BASIC_5(103,"磨皮1",0f), TYPE_BASIC_6(103,"磨皮2",0.6f),
    TYPE_MX_1(201,"瘦脸",0.25f), TYPE_MX_2(202,"大眼",0.5f), TYPE_MX_3(203,"小脸",0f), TYPE_MX_4(204,"窄脸",0.05f), TYPE_MX_5(205,"圆眼",0.1f),
    /**
     * Code 0 is the same code that constants declared without a code receive, such as
     * GROUP_EFFECT.
     */
    TYPE_HIGH_BACK(0,"高阶瘦脸（返回按钮）", 0.0f),

    TYPE_HIGH_1(324, "自然",0f), TYPE_HIGH_2(323, "女神",0f), TYPE_HIGH_3(322, "长脸", 0.2f), TYPE_HIGH_4(321, "圆脸", 0.0f),
    TYPE_MX_HIGH_THIN_FACE(2011, "高阶瘦脸",0f),
    TYPE_THINNER_HEAD_1(301, "小头1",0f), TYPE_THINNER_HEAD_2(325, "小头2",0f), TYPE_WZH_2(302, "瘦脸型",0f), TYPE_WZH_3(303, "下巴",true, -0.15f), TYPE_WZH_4(304, "额头",true,0f), TYPE_WZH_JAW(320, "瘦下颚",false,0f),
    TYPE_WZH_5(305, "苹果肌",0f), TYPE_WZH_6(306, "瘦鼻翼",0f), TYPE_WZH_7(307, "长鼻",true,0f), TYPE_WZH_8(308, "侧脸隆鼻",0f), TYPE_WZH_9(309, "嘴型",true,0f), TYPE_WZH_10(310, "缩人中",true,0.2f),
    TYPE_WZH_11(311, "眼距",true,-0.2f), TYPE_WZH_12(312, "眼睛角度",true,0f), TYPE_WZH_13(313, "开眼角",0f), TYPE_WZH_14(314, "亮眼",0.25f), TYPE_WZH_15(315, "祛黑眼圈",0.69f),
    TYPE_WZH_16(316, "祛法令纹",0.6f), TYPE_WZH_17(317, "白牙",0.2f), TYPE_WZH_18(318, "瘦颧骨",0.15f), TYPE_WZH_19(319, "开外眼角",0f),

    TYPE_TZH_1(601, "对比度",0f), TYPE_TZH_2(602, "饱和度",0f), TYPE_TZH_3(603, "锐化",0.5f),
    TYPE_TZH_4(604, "清晰度",0.2f);

    constructor():this(0,null,"","",false,0f)

    constructor(code:Int):this(code,null,"","",false,0f)

    constructor(desc:String):this(0,desc,"","",false,0f)
    constructor(desc:String,groupId:String):this(0,desc,groupId,"",false,0f)

    constructor(code:Int, desc:String):this(code,desc,"","",false,0f)
    constructor(code:Int, desc:String,groupId:String):this(code,desc,groupId,"",false,0f)
    constructor(code:Int, desc:String,groupId:String,assetPath:String):this(code,desc,groupId,assetPath,false,0f)

    /**
     * This overload is the one that sets a default strength; the other fields keep their fallback
     * values.
     */
    constructor(code:Int, desc:String,strength:Float) : this(code,desc,"","",false,strength)
    /**
     * This is the only overload that can set startCenterSeekBar; constants built with any other
     * overload have it false.
     */
    constructor(
        code: Int,
        desc: String?,
        startCenterSeekBar: Boolean,
        strength: Float,
    ) : this(code,desc,"","",startCenterSeekBar, strength) {
    }

    companion object {
        val basicList = arrayListOf(TYPE_BASE, TYPE_RESHAPE, TYPE_PLASTIC,TYPE_3D_PLASTIC, TYPE_TONE, TYPE_BODY, TYPE_BOKEN)
        val filterList = arrayListOf(TYPE_PEOPLE, TYPE_SCENERY, TYPE_STILL_LIFE, TYPE_FOOD)
        val makeupList = arrayListOf(TYPE_LIP, TYPE_BLUSH, TYPE_XR, TYPE_EYE_BROW, TYPE_EYE_SHADOW, TYPE_EYE_LINER, TYPE_EYELASH)

        val basicEffectList = arrayListOf(TYPE_BASIC_BOKEH1,TYPE_BASIC_BOKEH2,
            TYPE_BASIC_1, TYPE_BASIC_2, TYPE_BASIC_3, TYPE_BASIC_4, TYPE_BASIC_5, TYPE_BASIC_6)
        val mxEffectList = arrayListOf(TYPE_MX_1, TYPE_MX_2, TYPE_MX_3, TYPE_MX_4, TYPE_MX_5)
        val wzhEffectList = arrayListOf(TYPE_THINNER_HEAD_1,TYPE_THINNER_HEAD_2,TYPE_WZH_2, TYPE_WZH_3, TYPE_WZH_4, TYPE_WZH_JAW, TYPE_WZH_5, TYPE_WZH_6, TYPE_WZH_7,
            TYPE_WZH_8, TYPE_WZH_9,TYPE_WZH_10, TYPE_WZH_11,TYPE_WZH_12, TYPE_WZH_13, TYPE_WZH_14, TYPE_WZH_15, TYPE_WZH_16, TYPE_WZH_17, TYPE_WZH_18, TYPE_WZH_19)
        val adjustList = arrayListOf(TYPE_TZH_1, TYPE_TZH_2, TYPE_TZH_3, TYPE_TZH_4)
        val highThinFaceList = arrayListOf(TYPE_HIGH_BACK, TYPE_HIGH_1, TYPE_HIGH_2, TYPE_HIGH_3, TYPE_HIGH_4)

        val bokenList = arrayListOf<EffectType>(TYPE_BASIC_BOKEH1,TYPE_BASIC_BOKEH2)
        val mutualSmoothList = arrayListOf<EffectType>(TYPE_BASIC_5, TYPE_BASIC_6)

        /**
         * The face choice starts at NATURAL_FACE. setCurrFace does the same as assigning mCurrFace
         * directly, since the property is public.
         */
        var mCurrFace:EffectType =
            NATURAL_FACE
            fun setCurrFace(type: EffectType) {
                mCurrFace = type
            }
        /**
         * Builds a new list on each call from five category lists in this order, 8 + 5 + 21 + 4 +
         * 5 = 43 entries, so callers can modify it without touching the shared lists.
         */
        fun getAllBasicType(): ArrayList<EffectType> {
            val list = ArrayList<EffectType>()
            list.addAll(basicEffectList)
            list.addAll(mxEffectList)
            list.addAll(wzhEffectList)
            list.addAll(adjustList)
            list.addAll(highThinFaceList)
            return list
        }

        /**
         * Only GROUP_EFFECT fills the map, with the 12 constants of basicEffectList and adjustList
         * mapped to their strength; for example, TYPE_BASIC_1 maps to 0.4f. Every other type gets
         * an empty map.
         */
        fun getStrengthMap(type: EffectType): EnumMap<EffectType, Float> {
            val map: EnumMap<EffectType, Float> = EnumMap(EffectType::class.java)
            when (type) {
                GROUP_EFFECT -> {
                    for (effectType in basicEffectList) {
                        map.put(effectType, effectType.strength)
                    }
                    for (effectType in adjustList) {
                        map.put(effectType, effectType.strength)
                    }
                }
                else -> {}
            }
            return map
        }

        /**
         * The two early checks do not depend on the loop element, so code 103 returns TYPE_BASIC_5
         * and code 101 returns TYPE_BASIC_1 at once. Any other code returns the first constant in
         * declaration order that has it; for example, 3 gives TYPE_PLASTIC, not TYPE_LIP. Unknown
         * codes fall back to TYPE_LIP.
         */
        fun getTypeByCode(code:Int): EffectType {
            EffectType.values().forEach {
                if(code == TYPE_BASIC_5.code){
                    return TYPE_BASIC_5
                }else if(code == TYPE_BASIC_1.code){
                    return TYPE_BASIC_1
                }
                if(it.code == code){
                    return it
                }
            }
            return TYPE_LIP
        }

        /**
         * Only constants with groupId "18" are searched, so code 3 gives TYPE_LIP and code 1 gives
         * TYPE_EYE_SHADOW. Codes with no match also return TYPE_LIP.
         */
        fun getTypeByMakeupCode(code:Int): EffectType {
            EffectType.values().forEach {
                if(it.code == code && it.groupId=="18"){
                    return it
                }
            }
            return TYPE_LIP
        }

        /**
         * Returns the first constant with this groupId in declaration order; "18" gives TYPE_LIP,
         * the first makeup entry. Unmatched ids give TYPE_LIP too.
         */
        fun getTypeByGroupId(groupId:String):EffectType{
            EffectType.values().forEach {
                if(it.groupId==groupId){
                    return it
                }
            }
            return TYPE_LIP
        }
    }
}
