/*
 * Holds thirteen ad view templates as Java text-block strings, grouped into four public static
 * arrays that the static block fills once, when the class is initialized. Each string has a
 * template_info header and a main_template tree of nodes named FrameLayout, FlexLayout, Image,
 * Text, Lottie or VideoPlaceholder, with size, margin, style and event keys on each node. Java
 * does not touch the ${...} values; they stay in the string as expressions over ad fields such as
 * image_mode, title, source and button_text, for whatever reads the templates. Some strings quote
 * their keys as strict JSON and others leave them bare, and both styles share the same arrays.
 */
package com.ad.template;

import com.ad.base.TemplateBase;
import com.ad.meta.ClassMeta;

/**
 * The class has no methods of its own, so callers read the arrays directly by index. The field
 * initializers allocate the arrays before the static block runs, because Java runs static
 * initializers in source order. That lets the block assign into them, and by the time any static
 * member is first read, every slot in all four arrays holds a string. The fields are public,
 * static and not final, so any code can overwrite one slot or replace a whole array, and every
 * later reader sees that change.
 */
@ClassMeta(values = {0, 1, 2173, 39})
public class AdTemplates extends TemplateBase {

    // Six layouts, indices 0 to 5; every slot is assigned below. Index 0 declares sdk_version
    // 1.0.0 and the other five declare 2.0.0. Most of them switch between a still image and a
    // video area on image_mode. The image node is 'visible' unless image_mode is 5, 15, 154 or 50,
    // and the video container takes exactly the opposite test. So image_mode 15 hides bg_image and
    // shows the video frame, while image_mode 3 shows bg_image and hides the video frame. Exactly
    // one of the two is shown for any value.
    public static String[] adLayoutTemplates = new String[6];

    // Two card layouts, indices 0 and 1. Both pick their ad badge from adx_name. When adx_name is
    // null or empty, the built-in ad_logo image is 'visible' and the adx_logo text is 'gone'.
    // Otherwise the text shows adx_name and the image is hidden, so exactly one badge appears.
    // Both fall back to the literal 查看详情 ("view details") for the button when button_text is null
    // or empty. A tap on the mute icon fires muteVideo with separate mute and unmute image
    // sources.
    public static String[] cardLayoutTemplates = new String[2];

    // Three row-shaped layouts, each with a root FlexLayout padded by 16 on every side. Each has
    // one media frame fixed at width 138 with ratio 1.52, and one text column that takes flexGrow
    // and flexShrink 2 so it absorbs the leftover width. Indices 0 and 1 list the media frame
    // first and the text column second. Index 2 reverses that order and sets the media frame's
    // flexShrink to "0", so its 138 width is kept while the text column gives way.
    public static String[] flexLayoutTemplates = new String[3];

    // Two full-frame layouts with ratio 0.56 built around a video and a pulsing centre button
    // labelled 点击进入直播间 ("tap to enter the live room"). In both, the video src reads
    // live_ad.live_feed_url when image_mode is 166 and video.video_url for any other mode. Both
    // have a mute toggle at top left and a 反馈 ("feedback") chip at top right that fires dislike.
    // They also share the adx_name badge switch used by the card layouts.
    public static String[] adContentTemplates = new String[2];

    static {
        // The only layout with sdk_version 1.0.0: a white column holding a 235-high image or video
        // frame, a one-line title, and a bottom bar. The bottom bar is a FrameLayout, so its
        // children are placed by layoutGravity and margins. The ad logo is 44 wide at marginLeft
        // 0, so the source text starts at marginLeft 46 to leave a 2-unit gap after it, and the
        // close image sits at right|center_vertical. The logo fires openPolicy, the close image
        // fires dislike, and every other node fires clickEvent. The cover panel inside the video
        // frame starts 'gone'. The closing delimiter is on its own line, so this string ends with
        // a newline.
        adLayoutTemplates[0] = """
                {
                template_info: {
                sdk_version: "1.0.0"
                },
                main_template: {
                id: "flex_layout",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                marginTop: "0",
                flexDirection: "column",
                background: "#ffffff",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "bg_image",
                name: "Image",
                width: "match_parent",
                height: "235",
                marginTop: "10",
                marginLeft: "10",
                marginRight: "10",
                scaleType: "fitXY",
                src: "${image[0].url}",
                gravity: "center",
                visibility: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "frame_layout",
                name: "FrameLayout",
                width: "match_parent",
                height: "235",
                marginTop: "10",
                marginLeft: "10",
                marginRight: "10",
                visibility: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                width: "match_parent",
                height: "match_parent"
                },
                {
                id: "corver_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "235",
                marginTop: "0",
                visibility: "gone",
                background: "#50000000",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "center_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                alignItems: "center",
                children: [
                {
                id: "logo_image",
                name: "Image",
                width: "48",
                height: "48",
                marginTop: "0",
                scaleType: "fitXY",
                src: "${icon.url}",
                borderRadius: "24",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "logo_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source!=null && source!='' ? source : app.app_name}",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "10",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "button",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${button_text}",
                paddingLeft: "4",
                paddingRight: "4",
                paddingTop: "5",
                paddingBottom: "5",
                marginTop: "20",
                textColor: "#ffffff",
                background: "#1A73E8",
                textAlign: "center",
                textSize: "13",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                }
                ]
                },
                {
                id: "title",
                name: "Text",
                width: "match_parent",
                height: "wrap_content",
                text: "${title}",
                marginTop: "10",
                marginLeft: "10",
                marginRight: "10",
                textColor: "#000000",
                background: "#ffffff",
                textAlign: "left",
                textSize: "14",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "bottom_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "row",
                marginLeft: "10",
                marginTop: "10",
                marginRight: "10",
                marginBottom: "10",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "logo_icon",
                name: "Image",
                width: "44",
                height: "17",
                marginLeft: "0",
                marginTop: "0",
                layoutGravity: "left|center_vertical",
                scaleType: "fitXY",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                alignSelf: "center",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                id: "source",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source!=null && source!='' ? source : app.app_name}",
                marginLeft: "46",
                marginTop: "0",
                layoutGravity: "left|center_vertical",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                textColor: "#161823",
                background: "#ffffff",
                textAlign: "center",
                textSize: "12",
                alignSelf: "center",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "close",
                name: "Image",
                width: "13",
                height: "13",
                alignSelf: "center",
                marginRight: "0",
                marginTop: "0",
                layoutGravity: "right|center_vertical",
                scaleType: "fitXY",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_mpNativebanner_close.png",
                onTap: {
                type: "dislike"
                }
                }
                ]
                }
                ]
                }
                }
                """;

        // A centred column: icon and close in a 40-high top strip, then the app name, title, media
        // area and a full-width button. Whenever the name reads source, it falls back to
        // app.app_name if source is null or empty. A tap on the root fires clickEvent and then
        // dismisses lottie_container. onShow and onDismiss send viewRegister and viewUnRegister
        // for the root. The shake overlay uses shakeAmplitude ${shake_value < 12 ? 12 :
        // shake_value}, so a shake_value of 8 becomes 12 and 20 stays 20. The button's rotation
        // swings through ±10 over 1000 ms, then returns to 0 over 200 ms after a 1000 ms delay,
        // with loop "1".
        adLayoutTemplates[1] = """
                {
                template_info: {
                sdk_version: "2.0.0"
                },
                main_template: {
                id: "flex_layout",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "column",
                background: "#ffffff",
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                },
                onShow: {
                type: "viewRegister",
                nodeId: "flex_layout",
                params: {
                viewRegister: "true"
                }
                },
                onDismiss: {
                type: "viewUnRegister",
                nodeId: "flex_layout",
                params: {
                viewUnRegister: "true"
                }
                },
                alignItems: "center",
                children: [
                {
                id: "top_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "40",
                marginTop: "15",
                marginLeft: "0",
                marginRight: "0",
                onTap: {
                type: "clickEvent"
                },
                background: "#ffffff",
                children: [
                {
                id: "logo_image",
                name: "Image",
                width: "40",
                height: "40",
                marginTop: "0",
                scaleType: "fitXY",
                src: "${icon.url}",
                borderRadius: "6",
                layoutGravity: "center_horizontal",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "close",
                name: "Image",
                width: "12",
                height: "12",
                marginRight: "12",
                marginTop: "11",
                layoutGravity: "top|right",
                scaleType: "fitXY",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_mpNativebanner_close.png",
                onTap: {
                type: "dislike"
                }
                }
                ]
                },
                {
                id: "app_name",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source == null || source=='' ? app.app_name : source}",
                marginTop: "8",
                textColor: "#000000",
                textAlign: "center",
                textStyle: "bold",
                textSize: "16",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "app_desc",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${title}",
                marginTop: "12",
                textColor: "#34352422",
                textAlign: "center",
                textStyle: "bold",
                textSize: "14",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "frame_layout",
                name: "FrameLayout",
                width: "match_parent",
                height: "wrap_content",
                marginTop: "12",
                marginLeft: "12",
                marginRight: "12",
                children: [
                {
                id: "bg_image",
                name: "Image",
                width: "match_parent",
                ratio: "1.78",
                scaleType: "${image_mode == 16 ? 'fitCenter' : 'centerCrop'}",
                src: "${image[0].url}",
                gravity: "center",
                visibility: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "frame_layout_content",
                name: "FrameLayout",
                width: "match_parent",
                height: "wrap_content",
                visibility: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                marginTop: "0",
                width: "match_parent",
                ratio: "1.78",
                onTap: {
                type: "pauseVideo"
                }
                },
                {
                id: "corver_container",
                name: "FrameLayout",
                width: "match_parent",
                ratio: "1.78",
                marginTop: "0",
                visibility: "gone",
                background: "#50000000",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "center_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                alignItems: "center",
                children: [
                {
                id: "corver_logo_image",
                name: "Image",
                width: "48",
                height: "48",
                marginTop: "0",
                scaleType: "fitXY",
                src: "${icon.url}",
                borderRadius: "24",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "logo_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source == null || source=='' ? app.app_name : source}",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "10",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "jump_tip",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${button_text}",
                paddingLeft: "4",
                paddingRight: "4",
                paddingTop: "5",
                paddingBottom: "5",
                marginTop: "20",
                textColor: "#ffffff",
                background: "#1A73E8",
                textAlign: "center",
                textSize: "13",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                }
                ]
                },
                {
                id: "logo_icon",
                name: "Image",
                width: "44",
                height: "17",
                marginLeft: "0",
                marginBottom: "0",
                layoutGravity: "left|bottom",
                scaleType: "fitXY",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                id: "lottie_container",
                name: "FrameLayout",
                width: "match_parent",
                ratio: "1.78",
                marginTop: "0",
                background: "#50000000",
                click: "false",
                children: [
                {
                id: "lottie_center_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                alignItems: "center",
                children: [
                {
                id: "shake_phone",
                name: "Lottie",
                width: "120",
                height: "120",
                borderRadius: "60",
                background: "#60000000",
                scaleType: "fitXY",
                src: "local://shake_phone",
                loop: "true",
                autoReverse: "false",
                progress: "1.0",
                speed: "1.0",
                cacheEnable: "true",
                shouldRasterize: "false",
                from: "0.0",
                to: "1.0",
                onShake: {
                type: "clickEvent",
                shakeAmplitude: "${shake_value < 12 ? 12: shake_value}",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                }
                },
                {
                id: "shake_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "跳转至详情页或第三方应用",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "16",
                textStyle: "bold",
                maxLines: "1",
                alignSelf: "center"
                }
                ]
                }
                ]
                }
                ]
                },
                {
                id: "button",
                name: "Text",
                width: "match_parent",
                height: "40",
                text: "${button_text!=null && button_text!='' ? button_text:'点击下载'}",
                marginLeft: "12",
                marginRight: "12",
                marginTop: "12",
                marginBottom: "12",
                textColor: "#ffffff",
                background: "#1A73E8",
                textAlign: "center",
                textSize: "13",
                textStyle: "bold",
                borderRadius: "2",
                maxLines: "1",
                animatorSet: {
                ordering: "sequentially",
                animators: [
                {
                duration: "1000",
                type: "rotation",
                values: [
                0,
                10,
                -10,
                10,
                -10,
                10,
                -10,
                0
                ],
                startDelay: "0",
                loop: "1",
                interpolator: "accelerate"
                },
                {
                duration: "200",
                type: "rotation",
                values: [
                0
                ],
                startDelay: "1000",
                loop: "1",
                interpolator: "accelerate"
                }
                ]
                },
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                }
                """;

        // Strict JSON with quoted keys. The closing delimiter follows the last brace, so there is
        // no trailing newline. An outer FrameLayout wraps a white card inset 10 on each side. The
        // media, the shake overlay and the text rows follow the same image_mode and shake_value
        // rules as index 1. Three tag nodes each read one entry of
        // tpl_info.dynamic_creative.creative_tags and collapse to 'gone' with empty text when that
        // entry is null or ''. So tags "new" and "hot" with a third entry of '' show two chips.
        // The bottom row uses space_between, which pushes the logo to the left edge and the close
        // icon to the right.
        adLayoutTemplates[2] = """
                {
                  "template_info": {
                    "sdk_version": "2.0.0"
                  },
                  "main_template": {
                    "id": "frame_layout",
                    "name": "FrameLayout",
                    "width": "match_parent",
                    "height": "wrap_content",
                    "children": [
                      {
                        "id": "flex_layout",
                        "name": "FlexLayout",
                        "width": "match_parent",
                        "height": "wrap_content",
                        "marginLeft": "10",
                        "marginRight": "10",
                        "marginTop": "10",
                        "marginBottom": "10",
                        "flexDirection": "column",
                        "background": "#ffffff",
                        "onTap": {
                          "type": "clickEvent",
                          "success": {
                            "type": "onDismiss",
                            "nodeId": "lottie_container"
                          }
                        },
                        "onShow": {
                          "type": "viewRegister",
                          "nodeId": "flex_layout",
                          "params": {
                            "viewRegister": "true"
                          }
                        },
                        "onDismiss": {
                          "type": "viewUnRegister",
                          "nodeId": "flex_layout",
                          "params": {
                            "viewUnRegister": "true"
                          }
                        },
                        "children": [
                          {
                            "id": "frame_layout",
                            "name": "FrameLayout",
                            "width": "match_parent",
                            "height": "wrap_content",
                            "children": [
                              {
                                "id": "bg_image",
                                "name": "Image",
                                "width": "match_parent",
                                "ratio": "1.78",
                                "scaleType": "${image_mode == 16 ? 'fitCenter' : 'centerCrop'}",
                                "src": "${image[0].url}",
                                "gravity": "center",
                                "visibility": "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}",
                                "onTap": {
                                  "type": "clickEvent"
                                }
                              },
                              {
                                "id": "frame_layout",
                                "name": "FrameLayout",
                                "width": "match_parent",
                                "height": "wrap_content",
                                "visibility": "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}",
                                "onTap": {
                                  "type": "clickEvent"
                                },
                                "children": [
                                  {
                                    "id": "VideoPlaceholder",
                                    "name": "VideoPlaceholder",
                                    "width": "match_parent",
                                    "ratio": "1.78",
                                    "onTap": {
                                      "type": "pauseVideo"
                                    }
                                  }
                                ]
                              },
                              {
                                "id": "lottie_container",
                                "name": "FrameLayout",
                                "width": "match_parent",
                                "ratio": "1.78",
                                "marginTop": "0",
                                "click": "false",
                                "background": "#50000000",
                                "children": [
                                  {
                                    "id": "lottie_center_container",
                                    "name": "FlexLayout",
                                    "width": "wrap_content",
                                    "height": "wrap_content",
                                    "flexDirection": "column",
                                    "layoutGravity": "center",
                                    "alignItems": "center",
                                    "children": [
                                      {
                                        "id": "shake-phone",
                                        "name": "Lottie",
                                        "width": "120",
                                        "height": "120",
                                        "borderRadius": "60",
                                        "background": "#60000000",
                                        "scaleType": "fitXY",
                                        "src": "local://shake_phone",
                                        "loop": "true",
                                        "autoReverse": "false",
                                        "progress": "1.0",
                                        "speed": "1.0",
                                        "cacheEnable": "true",
                                        "shouldRasterize": "false",
                                        "from": "0.0",
                                        "to": "1.0",
                                        "onShake": {
                                          "type": "clickEvent",
                                          "shakeAmplitude": "${shake_value < 12 ? 12: shake_value}",
                                          "success": {
                                            "type": "onDismiss",
                                            "nodeId": "lottie_container"
                                          }
                                        }
                                      },
                                      {
                                        "id": "shake_text",
                                        "name": "Text",
                                        "width": "wrap_content",
                                        "height": "wrap_content",
                                        "text": "跳转至详情页或第三方应用",
                                        "paddingLeft": "2",
                                        "paddingRight": "2",
                                        "paddingTop": "2",
                                        "paddingBottom": "2",
                                        "marginTop": "12",
                                        "textColor": "#ffffff",
                                        "textAlign": "center",
                                        "textSize": "16",
                                        "textStyle": "bold",
                                        "maxLines": "1",
                                        "alignSelf": "center"
                                      }
                                    ]
                                  }
                                ]
                              }
                            ]
                          },
                          {
                            "id": "app_name",
                            "name": "Text",
                            "width": "wrap_content",
                            "height": "wrap_content",
                            "text": "${source == null||source=='' ? app.app_name : source}",
                            "marginTop": "10",
                            "marginLeft": "24",
                            "textColor": "#000000",
                            "textAlign": "left",
                            "textStyle": "bold",
                            "textSize": "16",
                            "borderRadius": "2",
                            "maxLines": "1",
                            "onTap": {
                              "type": "clickEvent"
                            }
                          },
                          {
                            "id": "title",
                            "name": "Text",
                            "width": "match_parent",
                            "height": "wrap_content",
                            "text": "${title}",
                            "marginTop": "10",
                            "marginLeft": "24",
                            "marginRight": "10",
                            "textColor": "#50352422",
                            "background": "#ffffff",
                            "textAlign": "left",
                            "textSize": "14",
                            "maxLines": "1",
                            "onTap": {
                              "type": "clickEvent"
                            }
                          },
                          {
                            "id": "text_container",
                            "name": "FlexLayout",
                            "width": "wrap_content",
                            "height": "wrap_content",
                            "marginTop": "8",
                            "marginLeft": "24",
                            "flexDirection": "row",
                            "children": [
                              {
                                "id": "tag_1",
                                "name": "Text",
                                "width": "wrap_content",
                                "padding": "2",
                                "borderRadius": "2",
                                "height": "wrap_content",
                                "textAlign": "center",
                                "textSize": "12",
                                "background": "#09222435",
                                "textColor": "#60222435",
                                "maxLines": "1",
                                "text": "${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!='' ?tpl_info.dynamic_creative.creative_tags[0] : ''}",
                                "visibility": "${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!=''  ? 'visible':'gone'}"
                              },
                              {
                                "id": "tag_2",
                                "name": "Text",
                                "width": "wrap_content",
                                "marginLeft": "5",
                                "padding": "2",
                                "borderRadius": "2",
                                "height": "wrap_content",
                                "textAlign": "center",
                                "textSize": "12",
                                "background": "#09222435",
                                "textColor": "#60222435",
                                "maxLines": "1",
                                "text": "${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!='' ?tpl_info.dynamic_creative.creative_tags[1] : ''}",
                                "visibility": "${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!=''  ? 'visible':'gone'}"
                              },
                              {
                                "id": "tag_3",
                                "name": "Text",
                                "width": "wrap_content",
                                "marginLeft": "5",
                                "padding": "2",
                                "borderRadius": "2",
                                "height": "wrap_content",
                                "textAlign": "center",
                                "textSize": "12",
                                "background": "#09222435",
                                "textColor": "#60222435",
                                "maxLines": "1",
                                "text": "${tpl_info.dynamic_creative.creative_tags[2]!=null && tpl_info.dynamic_creative.creative_tags[2]!='' ?tpl_info.dynamic_creative.creative_tags[2] : ''}",
                                "visibility": "${tpl_info.dynamic_creative.creative_tags[2]!=null && tpl_info.dynamic_creative.creative_tags[2]!=''  ? 'visible':'gone'}"
                              }
                            ]
                          },
                          {
                            "id": "bottom_container",
                            "name": "FlexLayout",
                            "width": "match_parent",
                            "height": "wrap_content",
                            "flexDirection": "row",
                            "marginTop": "10",
                            "marginBottom": "10",
                            "justifyContent": "space_between",
                            "onTap": {
                              "type": "clickEvent"
                            },
                            "children": [
                              {
                                "id": "logo_icon",
                                "name": "Image",
                                "width": "44",
                                "height": "17",
                                "marginRight": "2",
                                "scaleType": "fitXY",
                                "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                                "alignSelf": "center",
                                "flexShrink": "1",
                                "onTap": {
                                  "type": "openPolicy"
                                }
                              },
                              {
                                "id": "close",
                                "name": "Image",
                                "width": "13",
                                "height": "13",
                                "alignSelf": "center",
                                "marginRight": "0",
                                "scaleType": "fitXY",
                                "flexShrink": "1",
                                "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_mpNativebanner_close.png",
                                "onTap": {
                                  "type": "dislike"
                                }
                              }
                            ]
                          }
                        ]
                      }
                    ]
                  }
                }""";

        // Bare keys with numbers left unquoted, such as ratio: 1.78, next to quoted ones like
        // ratio: "1.78" on lottie_container. Image and video use availability rather than
        // visibility. The image is unavailable for modes 5, 15, 154 and 50, and the video is
        // available for those and also 166, so image_mode 166 makes both 'available'. A tap on the
        // video pauses it and shows the play-button frame, and a tap on that frame plays the video
        // and dismisses itself. Both actions rely on the shared id
        // convertViewShowPlayButtonFrame_7ca4ef. At 90 progress the cover panel is shown, and
        // onTimer dismisses the shake overlay once after its 5000 interval.
        adLayoutTemplates[3] = """
                {
                template_info: {
                sdk_version: "2.0.0"
                },
                main_template: {
                width: "match_parent",
                height: "wrap_content",
                borderWidth: 0,
                background: "rgba(255,255,255,0)",
                id: "root",
                name: "FrameLayout",
                children: [
                {
                width: "match_parent",
                height: "match_parent",
                id: "virtualMixFlexLayout_root",
                flexDirection: "column",
                name: "FlexLayout",
                children: [
                {
                width: "match_parent",
                ratio: 1.78,
                marginTop: 10,
                marginLeft: 10,
                marginBottom: 10,
                marginRight: 10,
                borderColor: "#000000",
                borderWidth: 0,
                background: "transparent",
                scaleType: "centerInside",
                id: "7ca4ef",
                name: "FrameLayout",
                children: [
                {
                width: "match_parent",
                height: "match_parent",
                src: "${image[0].url}",
                availability: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}",
                scaleType: "${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}",
                isBgGaussianBlur: true,
                id: "videoImageBudgetImage_7ca4ef",
                name: "Image"
                },
                {
                width: "match_parent",
                height: "match_parent",
                availability: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}",
                src: "${video.video_url}",
                coverSrc: "${image[0].url}",
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                onTap: {
                type: "pauseVideo",
                success: {
                type: "onShow",
                nodeId: "convertViewShowPlayButtonFrame_7ca4ef"
                }
                },
                onVideoProgress: {
                actions: [
                {
                progress: 90,
                type: "onShow",
                nodeId: "corver_container"
                }
                ],
                type: "timeline"
                }
                },
                {
                layoutGravity: "bottom|left",
                width: 44,
                height: 15,
                scaleType: "fitCenter",
                flexShrink: 1,
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                id: "056a20",
                name: "Image",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                flexDirection: "row",
                layoutGravity: "top|left",
                width: "match_parent",
                height: "wrap_content",
                flexWrap: "nowrap",
                justifyContent: "space_between",
                alignItems: "flex_start",
                borderColor: "#000000",
                borderWidth: 0,
                background: "linear-gradient(180deg, rgba(22,24,35,0.6) 0%, rgba(22,24,35,0.0001) 100%)",
                id: "a36104",
                name: "FlexLayout",
                children: [
                {
                width: "match_parent",
                height: "wrap_content",
                marginTop: 10,
                marginLeft: 5,
                marginBottom: 10,
                borderColor: "#000000",
                borderWidth: 0,
                textSize: 14,
                textColor: "rgba(255,255,255,1)",
                textAlign: "left",
                lines: 1,
                maxLines: 1,
                text: "${title != null && title != '' ? title : tpl_info.dynamic_creative.live_room_data}",
                flexGrow: 2,
                flexShrink: 2,
                id: "fc16c4",
                name: "Text",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                width: 28,
                height: 40,
                paddingTop: 10,
                paddingLeft: 12,
                paddingBottom: 10,
                paddingRight: 12,
                borderColor: "#000000",
                borderWidth: 0,
                background: "transparent",
                id: "251c2d",
                name: "FrameLayout",
                onTap: {
                type: "clickEvent"
                }
                }
                ],
                onTap: {
                type: "clickEvent"
                }
                },
                {
                flexDirection: "column",
                width: "match_parent",
                height: "match_parent",
                flexWrap: "nowrap",
                justifyContent: "center",
                alignItems: "center",
                borderColor: "#000000",
                borderWidth: 0,
                background: "rgba(0,0,0,0.5)",
                visibility: "gone",
                id: "corver_container",
                name: "FlexLayout",
                children: [
                {
                width: 48,
                ratio: 1,
                borderColor: "#000000",
                borderWidth: 0,
                borderRadius: 24,
                background: "transparent",
                src: "${icon.url != null && icon.url != '' ? icon.url : live_ad.live_avatar_url}",
                scaleType: "fitXY",
                id: "b3005b",
                name: "Image",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                width: "wrap_content",
                height: "wrap_content",
                marginTop: 12,
                paddingTop: 2,
                paddingLeft: 2,
                paddingBottom: 2,
                paddingRight: 2,
                borderColor: "#000000",
                borderWidth: 0,
                background: "transparent",
                textSize: 10,
                textColor: "rgba(255,255,255,1)",
                textAlign: "left",
                lines: 1,
                maxLines: 1,
                text: "${(source != null && source != '' ? source : app.app_name) != null ? (source != null  && source != '' ? source : app.app_name) : live_ad.live_author_nickname}",
                flexGrow: 0,
                flexShrink: 2,
                id: "cb22d8",
                name: "Text",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                width: "wrap_content",
                height: "wrap_content",
                marginTop: 20,
                paddingTop: 5,
                paddingLeft: 4,
                paddingBottom: 5,
                paddingRight: 4,
                borderColor: "#1A73E8",
                borderWidth: 1,
                borderRadius: 2,
                background: "#1A73E8",
                textSize: 13,
                textColor: "#ffffff",
                textAlign: "center",
                lines: 1,
                maxLines: 1,
                text: "${button_text}",
                flexGrow: 0,
                flexShrink: 2,
                id: "159527",
                name: "Text",
                onTap: {
                type: "clickEvent"
                }
                }
                ],
                onTap: {
                type: "clickEvent"
                }
                },
                {
                background: "#60000000",
                visibility: "gone",
                width: "match_parent",
                height: "match_parent",
                id: "convertViewShowPlayButtonFrame_7ca4ef",
                name: "FrameLayout",
                children: [
                {
                width: 50,
                height: 50,
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png",
                scaleType: "fitCenter",
                layoutGravity: "center",
                id: "convertViewShowPlayButton_7ca4ef",
                name: "Image"
                }
                ],
                onTap: {
                type: "playVideo",
                success: {
                type: "onDismiss",
                nodeId: "convertViewShowPlayButtonFrame_7ca4ef"
                }
                }
                },
                {
                id: "lottie_container",
                name: "FrameLayout",
                width: "match_parent",
                ratio: "1.78",
                marginTop: "0",
                background: "#50000000",
                click: "false",
                onTimer: {
                type: "onDismiss",
                delay: "0",
                repeat: "false",
                interval: "5000",
                nodeId: "lottie_container",
                params: { }
                },
                children: [
                {
                id: "lottie_center_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                alignItems: "center",
                children: [
                {
                id: "shake_phone",
                name: "Lottie",
                width: "120",
                height: "120",
                borderRadius: "60",
                background: "#60000000",
                scaleType: "fitXY",
                src: "local://shake_phone",
                loop: "true",
                autoReverse: "false",
                progress: "1.0",
                speed: "1.0",
                cacheEnable: "true",
                shouldRasterize: "false",
                from: "0.0",
                to: "1.0",
                onShake: {
                type: "clickEvent",
                shakeAmplitude: "${shake_value < 12 ? 12: shake_value}",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                }
                },
                {
                id: "shake_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "跳转至详情页或第三方应用",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "16",
                textStyle: "bold",
                maxLines: "1",
                alignSelf: "center"
                }
                ]
                }
                ]
                }
                ],
                onTap: {
                type: "clickEvent"
                }
                },
                {
                flexDirection: "row",
                width: "match_parent",
                height: "wrap_content",
                flexWrap: "nowrap",
                justifyContent: "space_around",
                alignItems: "center",
                paddingLeft: 10,
                borderColor: "#000000",
                borderWidth: 0,
                background: "transparent",
                id: "4923e5",
                name: "FlexLayout",
                h5_convertSource: "origin(4923e5)(vessel)",
                children: [
                {
                width: 18,
                ratio: 1,
                marginTop: 4,
                borderColor: "#000000",
                marginBottom: 10,
                borderWidth: 0,
                borderRadius: 13,
                background: "transparent",
                src: "${icon.url != null && icon.url != '' ? icon.url : live_ad.live_avatar_url}",
                scaleType: "fitXY",
                id: "c058e3",
                name: "Image",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                width: "wrap_content",
                height: "wrap_content",
                marginTop: 5,
                marginLeft: 4,
                marginBottom: 10,
                paddingTop: 2,
                paddingLeft: 2,
                paddingBottom: 2,
                paddingRight: 2,
                borderColor: "#000000",
                borderWidth: 0,
                background: "rgba(22,24,35,0)",
                textSize: 12,
                textColor: "rgba(22,24,35,0.34)",
                textAlign: "left",
                lines: 1,
                maxLines: 1,
                text: "${(source != null && source != '' ? source : app.app_name) != null ? (source != null  && source != '' ? source : app.app_name) : live_ad.live_author_nickname}",
                flexGrow: 0,
                flexShrink: 0,
                id: "c85632",
                name: "Text",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                width: "match_parent",
                height: "match_parent",
                maxLines: 1,
                flexGrow: 2,
                background: "transparent",
                flexShrink: 2,
                id: "emptyPlaceHolder",
                name: "Text",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                width: "wrap_content",
                height: "wrap_content",
                marginBottom: 10,
                marginRight: 10,
                paddingTop: 4,
                paddingLeft: 4,
                paddingBottom: 4,
                paddingRight: 4,
                borderColor: "#1A73E8",
                borderWidth: 1,
                borderRadius: 2,
                background: "transparent",
                textSize: 12,
                textColor: "#1A73E8",
                textAlign: "center",
                lines: 1,
                maxLines: 1,
                text: "${button_text}",
                flexGrow: 0,
                flexShrink: 0,
                id: "03fdf0",
                name: "Text",
                onTap: {
                type: "clickEvent"
                }
                }
                ],
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                },
                {
                marginTop: 20,
                marginRight: 20,
                layoutGravity: "top|right",
                width: 11,
                height: 11,
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png",
                scaleType: "fitXY",
                id: "1327ae",
                name: "Image",
                onTap: {
                type: "dislike"
                }
                }
                ],
                onTap: {
                type: "clickEvent"
                }
                }
                }""";

        // A FrameLayout whose first child is the white card and whose second child is
        // lottie_container, sized match_parent over the whole template. On onDown, that overlay
        // fires clickEvent and then dismisses itself, and the swipe_right animation and its
        // caption do the same on tap. Inside the card, a 40-high gradient strip sits behind the
        // white title, which keeps marginRight 37 clear of the 25-wide close image at top right.
        // The bottom row uses space_between to separate the icon, name and two tag chips from a
        // download button. That button always shows the literal 点击下载 ("tap to download"), not
        // button_text.
        adLayoutTemplates[4] = """
                {
                template_info: {
                sdk_version: "2.0.0"
                },
                main_template: {
                id: "frame_layout",
                name: "FrameLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "column",
                background: "#ffffff",
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                },
                onShow: {
                type: "viewRegister",
                nodeId: "frame_layout",
                params: {
                viewRegister: "true"
                }
                },
                onDismiss: {
                type: "viewUnRegister",
                nodeId: "frame_layout",
                params: {
                viewUnRegister: "true"
                }
                },
                children: [
                {
                id: "flex_layout",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                marginLeft: "10",
                marginTop: "10",
                marginRight: "10",
                flexDirection: "column",
                background: "#ffffff",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "frame_container",
                name: "FrameLayout",
                width: "match_parent",
                ratio: "1.78",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "bg_image",
                name: "Image",
                width: "match_parent",
                ratio: "1.78",
                scaleType: "${image_mode == 16 ? 'fitCenter' : 'centerCrop'}",
                src: "${image[0].url}",
                gravity: "center",
                visibility: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "frame_layout",
                name: "FrameLayout",
                width: "match_parent",
                height: "wrap_content",
                visibility: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                marginTop: "0",
                width: "match_parent",
                ratio: "1.78",
                onTap: {
                type: "pauseVideo"
                }
                },
                {
                id: "corver_container",
                name: "FrameLayout",
                width: "match_parent",
                ratio: "1.78",
                marginTop: "0",
                visibility: "gone",
                background: "#50000000",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "center_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                alignItems: "center",
                children: [
                {
                id: "logo_image",
                name: "Image",
                width: "48",
                height: "48",
                marginTop: "0",
                scaleType: "fitXY",
                src: "${icon.url}",
                borderRadius: "24",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "logo_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source == null || source=='' ? app.app_name : source}",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "10",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "button",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${button_text}",
                paddingLeft: "4",
                paddingRight: "4",
                paddingTop: "5",
                paddingBottom: "5",
                marginTop: "20",
                textColor: "#ffffff",
                background: "#1A73E8",
                textAlign: "center",
                textSize: "13",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                }
                ]
                },
                {
                id: "app_desc_bg",
                name: "Text",
                width: "match_parent",
                height: "40",
                background: "linear-gradient(180deg, rgba(22, 24, 35, 0.6) 0%, rgba(22, 24, 35, 0.0001) 100%)",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "app_desc",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${title}",
                marginTop: "12",
                marginRight: "37",
                marginLeft: "12",
                textColor: "#ffffff",
                textAlign: "left",
                textStyle: "bold",
                textSize: "14",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "ad_logo",
                name: "Image",
                width: "44",
                height: "17",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                marginLeft: "0",
                marginBottom: "0",
                layoutGravity: "left|bottom",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                id: "close",
                name: "Image",
                marginTop: "8",
                marginRight: "5",
                layoutGravity: "top|right",
                width: "25",
                height: "25",
                borderRadius: "14",
                borderColor: "#ffffff",
                scaleType: "fitCenter",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/csj_clear_close.png",
                onTap: {
                type: "dislike"
                }
                }
                ]
                },
                {
                id: "bottom_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "34",
                flexDirection: "row",
                marginTop: "10",
                marginBottom: "10",
                justifyContent: "space_between",
                children: [
                {
                id: "bottom_left_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "34",
                flexDirection: "row",
                onTap: {
                type: "clickEvent"
                },
                alignItems: "center",
                children: [
                {
                id: "logo_image",
                name: "Image",
                width: "18",
                height: "18",
                marginTop: "0",
                scaleType: "fitXY",
                src: "${icon.url}",
                borderRadius: "9",
                layoutGravity: "center_horizontal",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "app_name",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source == null || source == '' ? app.app_name : source}",
                marginTop: "0",
                marginLeft: "12",
                textColor: "#34222435",
                textAlign: "left",
                textStyle: "bold",
                textSize: "12",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "tag_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                marginLeft: "8",
                flexDirection: "row",
                children: [
                {
                id: "tag_1",
                name: "Text",
                width: "wrap_content",
                marginLeft: "5",
                padding: "2",
                borderRadius: "2",
                height: "wrap_content",
                textAlign: "center",
                textSize: "12",
                background: "#09222435",
                textColor: "#60222435",
                maxLines: "1",
                text: "${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!='' ?tpl_info.dynamic_creative.creative_tags[0] : ''}",
                visibility: "${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!=''  ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "tag_2",
                name: "Text",
                width: "wrap_content",
                marginLeft: "5",
                padding: "2",
                borderRadius: "2",
                height: "wrap_content",
                textAlign: "center",
                textSize: "12",
                background: "#09222435",
                textColor: "#60222435",
                maxLines: "1",
                text: "${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!='' ?tpl_info.dynamic_creative.creative_tags[1] : ''}",
                visibility: "${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!=''  ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                },
                {
                id: "download_button",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                padding: "4",
                marginRight: "0",
                text: "点击下载",
                textStyle: "bold",
                textColor: "#1A73E8",
                borderColor: "#1A73E8",
                borderWidth: "1",
                borderRadius: "5",
                textAlign: "center",
                textSize: "12",
                maxLines: "1",
                flexShrink: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                },
                {
                id: "lottie_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "match_parent",
                marginTop: "0",
                background: "#50000000",
                onDown: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                },
                children: [
                {
                id: "lottie_center_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                alignItems: "center",
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                },
                children: [
                {
                id: "swipe_right",
                name: "Lottie",
                marginTop: "12",
                width: "150",
                height: "150",
                scaleType: "fitXY",
                shakeAmplitude: "10",
                src: "local://swipe_right",
                loop: "true",
                autoReverse: "false",
                progress: "1.0",
                speed: "1.0",
                cacheEnable: "true",
                shouldRasterize: "false",
                from: "0.0",
                to: "1.0",
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                }
                },
                {
                id: "shake_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "跳转至详情页或第三方应用",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "16",
                textStyle: "bold",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                }
                }
                ]
                }
                ]
                }
                ]
                }
                }""";

        // A full-height layout with media at ratio 0.56 and a 125-high gradient from transparent
        // to 0.6 black along the bottom. The 40-high button sits at marginBottom 16, so its top
        // edge is 56 from the bottom. The icon and text row uses marginBottom 68, which leaves a
        // 12-unit gap above the button. The button's rotation set matches index 1 but loops
        // "infinite". lottie_container dismisses itself after a clickEvent fired either by a
        // rightward slide past slideThreshold 20 or by a tap. The string ends with a newline.
        adLayoutTemplates[5] = """
                {
                template_info: {
                sdk_version: "2.0.0"
                },
                main_template: {
                id: "frame_layout",
                name: "FrameLayout",
                width: "match_parent",
                height: "match_parent",
                marginTop: "0",
                background: "#ffffff",
                onShow: {
                type: "viewRegister",
                nodeId: "frame_layout",
                params: {
                viewRegister: "true"
                }
                },
                onDismiss: {
                type: "viewUnRegister",
                nodeId: "frame_layout",
                params: {
                viewUnRegister: "true"
                }
                },
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                },
                children: [
                {
                id: "bg_image",
                name: "Image",
                width: "match_parent",
                ratio: "0.56",
                scaleType: "fitXY",
                src: "${image[0].url}",
                gravity: "center",
                visibility: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                layoutGravity: "center",
                width: "match_parent",
                ratio: "0.56",
                visibility: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}",
                onTap: {
                type: "pauseVideo"
                }
                },
                {
                id: "bottom_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "125",
                layoutGravity: "bottom",
                children: [
                {
                id: "app_desc_bg",
                name: "Text",
                width: "match_parent",
                height: "125",
                layoutGravity: "bottom",
                background: "linear-gradient(180deg, rgba(0, 0, 0, 0.0001) 0%, rgba(0, 0, 0, 0.6) 100%)",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "bottom_flex_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "row",
                marginLeft: "16",
                marginRight: "16",
                marginBottom: "68",
                layoutGravity: "bottom",
                alignItems: "center",
                visibility: "visible",
                children: [
                {
                id: "banner_icon",
                name: "Image",
                width: "49",
                height: "49",
                borderRadius: "2",
                scaleType: "fitXY",
                src: "${icon.url}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "text_container",
                name: "FlexLayout",
                height: "45",
                marginLeft: "12",
                flexDirection: "column",
                justifyContent: "space_between",
                flexGrow: "1",
                children: [
                {
                id: "text_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "row",
                children: [
                {
                id: "app_name",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source == null || source=='' ? app.app_name:source}",
                textSize: "18",
                maxLines: "1",
                textColor: "#ffffff",
                textStyle: "bold",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "tag_1",
                name: "Text",
                width: "wrap_content",
                marginLeft: "5",
                padding: "2",
                borderRadius: "2",
                height: "wrap_content",
                textAlign: "center",
                textSize: "12",
                background: "#F0EDED",
                textColor: "#60222435",
                maxLines: "1",
                text: "${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!='' ?tpl_info.dynamic_creative.creative_tags[0] : ''}",
                visibility: "${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!=''  ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "tag_2",
                name: "Text",
                width: "wrap_content",
                marginLeft: "5",
                padding: "2",
                borderRadius: "2",
                height: "wrap_content",
                textAlign: "center",
                textSize: "12",
                background: "#F0EDED",
                textColor: "#60222435",
                maxLines: "1",
                text: "${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!='' ?tpl_info.dynamic_creative.creative_tags[1] : ''}",
                visibility: "${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!=''  ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                },
                {
                id: "app_desc",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${title}",
                textColor: "#ffffff",
                textAlign: "left",
                textStyle: "bold",
                textSize: "12",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                },
                {
                id: "button",
                name: "Text",
                width: "match_parent",
                height: "40",
                text: "${button_text!=null && button_text!='' ? button_text:'点击下载'}",
                marginLeft: "12",
                marginRight: "12",
                marginBottom: "16",
                layoutGravity: "bottom",
                textColor: "#ffffff",
                background: "#1A73E8",
                textAlign: "center",
                textSize: "16",
                textStyle: "bold",
                borderRadius: "2",
                maxLines: "1",
                animatorSet: {
                ordering: "sequentially",
                animators: [
                {
                duration: "1000",
                type: "rotation",
                values: [
                0,
                10,
                -10,
                10,
                -10,
                10,
                -10,
                0
                ],
                startDelay: "0",
                loop: "infinite",
                interpolator: "accelerate"
                },
                {
                duration: "200",
                type: "rotation",
                values: [
                0
                ],
                startDelay: "1000",
                loop: "infinite",
                interpolator: "accelerate"
                }
                ]
                },
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                },
                {
                id: "ad_logo",
                name: "Image",
                width: "44",
                height: "17",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                marginLeft: "0",
                marginTop: "0",
                layoutGravity: "left|top",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                id: "lottie_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "match_parent",
                marginTop: "0",
                background: "#50000000",
                onSlide: {
                type: "clickEvent",
                slideDirection: "right",
                slideThreshold: "20",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                },
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                },
                children: [
                {
                id: "lottie_center_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                alignItems: "center",
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                },
                children: [
                {
                id: "swipe_right",
                name: "Lottie",
                marginTop: "0",
                width: "150",
                height: "150",
                scaleType: "fitXY",
                src: "local://swipe_right",
                loop: "true",
                autoReverse: "false",
                progress: "1.0",
                speed: "1.0",
                cacheEnable: "true",
                shouldRasterize: "false",
                from: "0.0",
                to: "1.0",
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                }
                },
                {
                id: "shake_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "跳转至详情页或第三方应用",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "16",
                textStyle: "bold",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent",
                success: {
                type: "onDismiss",
                nodeId: "lottie_container"
                }
                }
                }
                ]
                }
                ]
                },
                {
                id: "close",
                name: "Image",
                marginTop: "10",
                marginRight: "10",
                layoutGravity: "right|top",
                width: "25",
                height: "25",
                scaleType: "fitCenter",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_splashZoomOutClose.png",
                onTap: {
                type: "dislike"
                }
                }
                ]
                }
                }
                """;


        // A video-only card with ratio 0.56, with cover_url as the poster and video_url as the
        // source. The mute icon starts on the silent image when setting.voice_control is true and
        // on the voice image otherwise. legacy_container shows only when interaction_type is 4 and
        // all the developer-name and app_version checks pass. It then lists developer_name and the
        // links 功能, 权限 and 隐私 (features, permissions, privacy), which fire openAppFunctionDesc,
        // openAppPermission and openAppPolicy. It also shows 版本号: ("version:") followed by
        // app_version. The cover panel starts 'gone' on an 80 % black (#CC) background.
        cardLayoutTemplates[0] = """
                {
                template_info: {
                sdk_version: "2.0.0"
                },
                main_template: {
                id: "frame_layout",
                name: "FrameLayout",
                width: "match_parent",
                background: "44ffa000",
                borderRadius: "6",
                height: "wrap_content",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                width: "match_parent",
                ratio: "0.56",
                layoutGravity: "center",
                coverSrc: "${video.cover_url}",
                src: "${video.video_url}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "logo_container",
                name: "FlexLayout",
                width: "80",
                height: "wrap_content",
                flexDirection: "row",
                layoutGravity: "left|top",
                marginLeft: "17",
                marginTop: "12",
                children: [
                {
                id: "ad_logo",
                name: "Image",
                width: "40",
                height: "17",
                flexShrink: "0",
                alignSelf: "center",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                scaleType: "fitXY",
                visibility: "${adx_name==null||adx_name==''?'visible':'gone'}",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                id: "adx_logo",
                name: "Text",
                width: "wrap_content",
                height: "17",
                alignSelf: "center",
                flexShrink: "0",
                background: "#1F161823",
                visibility: "${adx_name==null||adx_name==''?'gone':'visible'}",
                textSize: "8",
                text: "${adx_name}",
                textColor: "#BFFFFFFF",
                textAlign: "center",
                borderRadius: "3",
                padding: "2"
                },
                {
                id: "mute_image",
                name: "Image",
                width: "30",
                height: "30",
                marginLeft: "15",
                padding: "7",
                flexShrink: "0",
                scaleType: "fitXY",
                background: "#00222435",
                src: "${setting.voice_control == true ? 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png' : 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png'}",
                onTap: {
                type: "muteVideo",
                video_control: "1",
                muteSrc: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png",
                unmuteSrc: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png"
                }
                }
                ]
                },
                {
                id: "dislike",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "反馈",
                marginRight: "16",
                marginTop: "12",
                paddingLeft: "8",
                paddingRight: "8",
                paddingTop: "5",
                paddingBottom: "5",
                layoutGravity: "right|top",
                textColor: "#ffffff",
                background: "#50000000",
                textAlign: "center",
                textSize: "14",
                borderRadius: "14",
                maxLines: "1",
                onTap: {
                type: "dislike"
                }
                },
                {
                id: "legacy_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                marginLeft: "16",
                flexDirection: "column",
                visibility: "${interaction_type!=4||tpl_info.dynamic_creative.developer_name==null||dynamic_creative.developer_name==''||tpl_info.dynamic_creative.app_version==null||tpl_info.dynamic_creative.app_version==''?'gone':'visible'}",
                marginTop: "50",
                children: [
                {
                id: "developer_name",
                name: "Text",
                width: "match_parent",
                height: "wrap_content",
                text: "${tpl_info.dynamic_creative.developer_name}",
                textColor: "#FFFFFF",
                textSize: "10",
                shadowColor: "#26000000",
                shadowRadius: "2",
                shadowDx: "0",
                shadowDy: "2",
                maxLines: "1"
                },
                {
                id: "flex_legacy_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                marginTop: "7",
                flexDirection: "row",
                children: [
                {
                id: "function_desc",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "功能",
                textColor: "#FFFFFF",
                textSize: "10",
                shadowColor: "#26000000",
                shadowRadius: "2",
                shadowDx: "0",
                shadowDy: "2",
                onTap: {
                type: "openAppFunctionDesc"
                }
                },
                {
                id: "split_line_01",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: " | ",
                textColor: "#FFFFFF",
                textSize: "10",
                shadowColor: "#26000000",
                shadowRadius: "2",
                shadowDx: "0",
                shadowDy: "2",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "permission",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "权限",
                textColor: "#FFFFFF",
                textSize: "10",
                shadowColor: "#26000000",
                shadowRadius: "2",
                shadowDx: "0",
                shadowDy: "2",
                onTap: {
                type: "openAppPermission"
                }
                },
                {
                id: "split_line_02",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: " | ",
                textColor: "#FFFFFF",
                textSize: "10",
                shadowColor: "#26000000",
                shadowRadius: "2",
                shadowDx: "0",
                shadowDy: "2",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "privacy_policy",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "隐私",
                textColor: "#FFFFFF",
                textSize: "10",
                onTap: {
                type: "openAppPolicy"
                }
                },
                {
                id: "privacy_policy",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                marginLeft: "8",
                text: "${'版本号:' + tpl_info.dynamic_creative.app_version}",
                textColor: "#FFFFFF",
                textSize: "10",
                shadowColor: "#26000000",
                shadowRadius: "2",
                shadowDx: "0",
                shadowDy: "2",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                },
                {
                id: "bottom_card_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                layoutGravity: "bottom",
                background: "#57000000",
                borderRadius: "5",
                marginLeft: "16",
                marginRight: "16",
                marginBottom: "16",
                flexDirection: "column",
                children: [
                {
                id: "top_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "70",
                marginTop: "16",
                marginLeft: "16",
                marginRight: "16",
                flexDirection: "row",
                children: [
                {
                id: "card_icon",
                name: "Image",
                width: "70",
                height: "70",
                flexShrink: "0",
                borderRadius: "10",
                src: "${icon.url}",
                scaleType: "fitXY"
                },
                {
                id: "bottom_text_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "70",
                flexDirection: "column",
                marginLeft: "5",
                justifyContent: "space_between",
                children: [
                {
                id: "text_top_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "row",
                children: [
                {
                id: "card_title_text",
                name: "Text",
                width: "match_parent",
                height: "wrap_content",
                text: "${source==null||source==''?app.app_name:source}",
                textColor: "#FFFFFF",
                textStyle: "bold",
                textSize: "18",
                ellipsize: "end",
                maxLines: "1"
                }
                ]
                },
                {
                id: "card_content_text",
                name: "Text",
                width: "match_parent",
                height: "wrap_content",
                text: "${title}",
                textColor: "#FFFFFF",
                textSize: "14",
                maxLine: "2",
                ellipsize: "end"
                }
                ]
                }
                ]
                },
                {
                id: "card_download_btn",
                name: "Text",
                width: "match_parent",
                height: "36",
                background: "#FA6725",
                marginTop: "8",
                marginBottom: "16",
                marginLeft: "16",
                marginRight: "16",
                text: "${button_text==null||button_text==''?'查看详情':button_text}",
                textAlign: "center",
                textColor: "#ffffff",
                borderRadius: "18",
                textSize: "16"
                }
                ]
                },
                {
                id: "corver_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "match_parent",
                background: "#CC000000",
                onTap: {
                type: "clickEvent"
                },
                visibility: "gone",
                children: [
                {
                id: "center_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                marginLeft: "55",
                marginRight: "55",
                alignItems: "center",
                children: [
                {
                id: "logo_image",
                name: "Image",
                width: "70",
                height: "70",
                marginTop: "0",
                scaleType: "fitXY",
                src: "${icon.url}",
                borderRadius: "10"
                },
                {
                id: "logo_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source==null||source==''?app.app_name:source}",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textStyle: "bold",
                textSize: "20",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center"
                },
                {
                id: "cover_content_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${title}",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "16",
                borderRadius: "2",
                ellipsize: "end",
                maxLines: "2",
                alignSelf: "center"
                },
                {
                id: "button",
                name: "Text",
                width: "match_parent",
                height: "36",
                text: "${button_text==null||button_text==''?'查看详情':button_text}",
                paddingLeft: "4",
                paddingRight: "4",
                paddingTop: "5",
                paddingBottom: "5",
                marginTop: "20",
                textColor: "#ffffff",
                background: "#FA6725",
                textAlign: "center",
                textSize: "15",
                borderRadius: "18",
                maxLines: "1",
                alignSelf: "center"
                }
                ]
                }
                ]
                }
                ]
                }
                }""";

        // A white column card whose media frame ratio comes from image_mode. Mode 5 gives '1.77',
        // modes 15 and 16 give '1', and every other mode gives '1.77'. The video inside is shown
        // only for modes 5 and 15, and uses ratio 1.77 for mode 5 and 1 for mode 15. The image is
        // shown for every other mode, with ratio 1 for mode 16 and 1.77 for the rest. The mute
        // icon uses the same 5-or-15 test as the video, so it appears only when there is video.
        // Below the media come a two-line title, a 1-high divider, the icon with name and
        // description, and a 44-high button.
        cardLayoutTemplates[1] = """
                {
                template_info: {
                sdk_version: "2.0.0"
                },
                main_template: {
                id: "flex_layout",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                borderRadius: "6",
                background: "#ffffff",
                flexDirection: "column",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "frame_layout",
                name: "FrameLayout",
                width: "match_parent",
                ratio: "${image_mode==5?'1.77':((image_mode==16 || image_mode==15)?'1':'1.77')}",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                width: "match_parent",
                ratio: "${image_mode==5?'1.77':'1'}",
                layoutGravity: "center",
                visibility: "${image_mode==15||image_mode==5? 'visible':'gone'}",
                coverSrc: "${video.cover_url}",
                src: "${video.video_url}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "image",
                name: "Image",
                width: "match_parent",
                ratio: "${image_mode==16?'1':'1.77'}",
                layoutGravity: "center",
                visibility: "${image_mode!=15&&image_mode!=5? 'visible':'gone'}",
                src: "${image[0].url}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "logo_container",
                name: "FlexLayout",
                width: "85",
                height: "wrap_content",
                flexDirection: "row",
                layoutGravity: "left|top",
                marginLeft: "17",
                marginTop: "12",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "ad_logo",
                name: "Image",
                width: "40",
                height: "17",
                alignSelf: "center",
                flexShrink: "0",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                scaleType: "fitXY",
                visibility: "${adx_name==null||adx_name==''?'visible':'gone'}",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                id: "adx_logo",
                name: "Text",
                width: "wrap_content",
                height: "17",
                alignSelf: "center",
                flexShrink: "0",
                background: "#1F161823",
                visibility: "${adx_name==null||adx_name==''?'gone':'visible'}",
                textSize: "8",
                text: "${adx_name}",
                textColor: "#BFFFFFFF",
                textAlign: "center",
                borderRadius: "3",
                padding: "2"
                },
                {
                id: "mute_image",
                name: "Image",
                width: "30",
                height: "30",
                marginLeft: "15",
                padding: "7",
                flexShrink: "0",
                scaleType: "fitXY",
                background: "#00222435",
                visibility: "${image_mode!=15&&image_mode!=5? 'gone':'visible'}",
                src: "${setting.voice_control == true ? 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png' : 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png'}",
                onTap: {
                type: "muteVideo",
                video_control: "1",
                muteSrc: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png",
                unmuteSrc: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png"
                }
                }
                ]
                },
                {
                id: "dislike",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "反馈",
                marginRight: "16",
                marginTop: "12",
                paddingLeft: "8",
                paddingRight: "8",
                paddingTop: "5",
                paddingBottom: "5",
                layoutGravity: "right|top",
                textColor: "#ffffff",
                background: "#1F000000",
                textAlign: "center",
                textSize: "14",
                borderRadius: "14",
                maxLines: "1",
                onTap: {
                type: "dislike"
                }
                }
                ]
                },
                {
                id: "ad_title_text",
                name: "Text",
                width: "match_parent",
                height: "wrap_content",
                marginTop: "16",
                marginLeft: "16",
                marginRight: "16",
                text: "${title}",
                textColor: "#303030",
                textSize: "18",
                textStyle: "bold",
                maxLines: "2",
                ellipsize: "end",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "line_layout",
                name: "Image",
                width: "match_parent",
                height: "1",
                background: "#16303030",
                marginLeft: "16",
                marginRight: "16",
                marginTop: "16",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "top_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                marginTop: "16",
                marginLeft: "16",
                marginRight: "16",
                flexDirection: "row",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "card_icon",
                name: "Image",
                width: "32",
                height: "32",
                flexShrink: "0",
                borderRadius: "6",
                alignSelf: "center",
                src: "${icon.url}",
                scaleType: "fitXY",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "bottom_text_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "column",
                marginLeft: "10",
                justifyContent: "space_between",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "card_title_text",
                name: "Text",
                width: "match_parent",
                height: "wrap_content",
                text: "${source==null||source==''?app.app_name:source}",
                textColor: "#303030",
                textStyle: "bold",
                textSize: "16",
                ellipsize: "end",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "card_content_text",
                name: "Text",
                width: "match_parent",
                height: "wrap_content",
                text: "${description}",
                textColor: "#66303030",
                textSize: "14",
                maxLine: "2",
                ellipsize: "end",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                },
                {
                id: "download_btn",
                name: "Text",
                width: "match_parent",
                height: "44",
                background: "#FA6725",
                marginTop: "8",
                marginBottom: "20",
                marginLeft: "16",
                marginRight: "16",
                text: "${button_text==null||button_text==''?'查看详情':button_text}",
                textAlign: "center",
                textColor: "#ffffff",
                borderRadius: "22",
                textSize: "16",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                }""";

        // Strict JSON on a root with a fully transparent rgba background. The media frame on the
        // left switches image and video by availability, using the same mode sets and play/pause
        // toggle as adLayoutTemplates index 3, with ids suffixed _0a961a. The right column stacks
        // the source name, a 200-wide title that is cut with an ellipsis at the end, and a row.
        // That row uses space_between to hold the button_text chip and an 11-square close icon
        // kept 25 from the right edge. The ad logo sits at bottom|right inside the media frame.
        flexLayoutTemplates[0] = """
                {
                  "template_info": {
                    "sdk_version": "2.0.0"
                  },
                  "main_template": {
                    "flexDirection": "row",
                    "width": "match_parent",
                    "height": "wrap_content",
                    "flexWrap": "nowrap",
                    "justifyContent": "space_around",
                    "alignItems": "flex_start",
                    "paddingTop": 16,
                    "paddingLeft": 16,
                    "paddingBottom": 16,
                    "paddingRight": 16,
                    "borderWidth": 0,
                    "background": "rgba(255, 255, 255, 0)",
                    "id": "root",
                    "name": "FlexLayout",
                    "children": [
                      {
                        "width": 138,
                        "ratio": 1.52,
                        "borderColor": "#000000",
                        "borderWidth": 0,
                        "background": "transparent",
                        "scaleType": "centerInside",
                        "id": "0a961a",
                        "name": "FrameLayout",
                        "children": [
                          {
                            "width": "match_parent",
                            "height": "match_parent",
                            "src": "${image[0].url}",
                            "availability": "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}",
                            "scaleType": "${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}",
                            "isBgGaussianBlur": true,
                            "id": "videoImageBudgetImage_0a961a",
                            "name": "Image"
                          },
                          {
                            "width": "match_parent",
                            "height": "match_parent",
                            "availability": "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}",
                            "src": "${video.video_url}",
                            "coverSrc": "${image[0].url}",
                            "id": "VideoPlaceholder",
                            "name": "VideoPlaceholder",
                            "onTap": {
                              "type": "pauseVideo",
                              "success": {
                                "type": "onShow",
                                "nodeId": "convertViewShowPlayButtonFrame_0a961a"
                              }
                            }
                          },
                          {
                            "layoutGravity": "bottom|right",
                            "width": 44,
                            "height": 15,
                            "scaleType": "fitCenter",
                            "flexShrink": 1,
                            "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                            "id": "5d6729",
                            "name": "Image",
                            "onTap": {
                              "type": "openPolicy"
                            }
                          },
                          {
                            "background": "#60000000",
                            "visibility": "gone",
                            "width": "match_parent",
                            "height": "match_parent",
                            "id": "convertViewShowPlayButtonFrame_0a961a",
                            "name": "FrameLayout",
                            "children": [
                              {
                                "width": 50,
                                "height": 50,
                                "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png",
                                "scaleType": "fitCenter",
                                "layoutGravity": "center",
                                "id": "convertViewShowPlayButton_0a961a",
                                "name": "Image"
                              }
                            ],
                            "onTap": {
                              "type": "playVideo",
                              "success": {
                                "type": "onDismiss",
                                "nodeId": "convertViewShowPlayButtonFrame_0a961a"
                              }
                            }
                          }
                        ],
                        "onTap": {
                          "type": "clickEvent"
                        }
                      },
                      {
                        "flexDirection": "column",
                        "width": "match_parent",
                        "height": "wrap_content",
                        "flexWrap": "nowrap",
                        "justifyContent": "flex_start",
                        "alignItems": "space_between",
                        "borderColor": "#000000",
                        "borderWidth": 0,
                        "background": "transparent",
                        "flexGrow": 2,
                        "flexShrink": 2,
                        "id": "4a0d34",
                        "name": "FlexLayout",
                        "children": [
                          {
                            "width": "wrap_content",
                            "height": "wrap_content",
                            "marginTop": 2,
                            "marginLeft": 12,
                            "marginBottom": 4,
                            "paddingTop": 2,
                            "paddingBottom": 2,
                            "paddingRight": 2,
                            "borderColor": "#000000",
                            "borderWidth": 0,
                            "background": "transparent",
                            "textSize": 15,
                            "textColor": "rgba(0, 0, 0, 1)",
                            "textAlign": "left",
                            "lines": 1,
                            "maxLines": 1,
                            "text": "${source != null && source != '' ? source : app.app_name}",
                            "id": "39ac2b",
                            "name": "Text",
                            "onTap": {
                              "type": "clickEvent"
                            }
                          },
                          {
                            "width": "200",
                            "height": "wrap_content",
                            "marginLeft": 12,
                            "marginBottom": 19,
                            "borderColor": "#000000",
                            "borderWidth": 0,
                            "background": "transparent",
                            "textSize": 12,
                            "textColor": "rgba(22, 24, 35, 0.34)",
                            "textAlign": "left",
                            "lines": 1,
                            "maxLines": 1,
                            "ellipsize": "end",
                            "text": "${title}",
                            "textStyle": "bold",
                            "id": "727088",
                            "name": "Text",
                            "onTap": {
                              "type": "clickEvent"
                            }
                          },
                          {
                            "flexDirection": "row",
                            "flexWrap": "nowrap",
                            "alignItems": "flex_start",
                            "justifyContent": "space_between",
                            "width": "match_parent",
                            "height": "wrap_content",
                            "id": "virtualRowFlexLayout_4a0d34",
                            "name": "FlexLayout",
                            "children": [
                              {
                                "width": "wrap_content",
                                "height": "wrap_content",
                                "marginLeft": 12,
                                "paddingTop": 4,
                                "paddingLeft": 4,
                                "paddingBottom": 4,
                                "paddingRight": 4,
                                "borderColor": "#1A73E8",
                                "borderWidth": 1,
                                "borderRadius": 2,
                                "background": "transparent",
                                "textSize": 12,
                                "textColor": "#1A73E8",
                                "textAlign": "center",
                                "lines": 1,
                                "maxLines": 1,
                                "text": "${button_text}",
                                "flexGrow": 0,
                                "flexShrink": 2,
                                "id": "771901",
                                "name": "Text",
                                "onTap": {
                                  "type": "clickEvent"
                                }
                              },
                              {
                                "width": 11,
                                "height": 11,
                                "marginRight": 25,
                                "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png",
                                "scaleType": "fitCenter",
                                "id": "c2d888",
                                "alignSelf": "center",
                                "name": "Image",
                                "onTap": {
                                  "type": "dislike"
                                }
                              }
                            ]
                          }
                        ],
                        "onTap": {
                          "type": "clickEvent"
                        }
                      }
                    ],
                    "onTap": {
                      "type": "clickEvent"
                    }
                  }
                }""";

        // The same row shape as index 0, on a white background, with ids suffixed _6cf38b. The
        // right column holds the bold title and a row with the source name and close icon. The
        // title's marginBottom 53 pushes that row down and leaves the vertical gap between them.
        // The source text and close icon both use flexShrink 0, so neither is squeezed, and
        // space_between puts the close icon at the far right. The image and video switch, the
        // play/pause toggle, and the ad logo at bottom|right all match index 0.
        flexLayoutTemplates[1] = """
                {
                  "template_info": {
                    "sdk_version": "2.0.0"
                  },
                  "main_template": {
                    "flexDirection": "row",
                    "width": "match_parent",
                    "height": "wrap_content",
                    "flexWrap": "nowrap",
                    "justifyContent": "space_around",
                    "alignItems": "flex_start",
                    "paddingTop": 16,
                    "paddingLeft": 16,
                    "paddingBottom": 16,
                    "paddingRight": 16,
                    "borderWidth": 0,
                    "background": "#ffffff",
                    "id": "root",
                    "name": "FlexLayout",
                    "children": [
                      {
                        "width": 138,
                        "ratio": 1.52,
                        "borderColor": "#000000",
                        "borderWidth": 0,
                        "background": "transparent",
                        "scaleType": "centerInside",
                        "id": "6cf38b",
                        "name": "FrameLayout",
                        "children": [
                          {
                            "width": "match_parent",
                            "height": "match_parent",
                            "src": "${image[0].url}",
                            "availability": "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}",
                            "scaleType": "${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}",
                            "isBgGaussianBlur": true,
                            "id": "videoImageBudgetImage_6cf38b",
                            "name": "Image"
                          },
                          {
                            "width": "match_parent",
                            "height": "match_parent",
                            "availability": "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}",
                            "src": "${video.video_url}",
                            "coverSrc": "${image[0].url}",
                            "id": "VideoPlaceholder",
                            "name": "VideoPlaceholder",
                            "onTap": {
                              "type": "pauseVideo",
                              "success": {
                                "type": "onShow",
                                "nodeId": "convertViewShowPlayButtonFrame_6cf38b"
                              }
                            }
                          },
                          {
                            "layoutGravity": "bottom|right",
                            "width": 44,
                            "height": 15,
                            "scaleType": "fitCenter",
                            "flexShrink": 1,
                            "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                            "id": "5b5076",
                            "name": "Image",
                            "onTap": {
                              "type": "openPolicy"
                            }
                          },
                          {
                            "background": "#60000000",
                            "visibility": "gone",
                            "width": "match_parent",
                            "height": "match_parent",
                            "id": "convertViewShowPlayButtonFrame_6cf38b",
                            "name": "FrameLayout",
                            "children": [
                              {
                                "width": 50,
                                "height": 50,
                                "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png",
                                "scaleType": "fitCenter",
                                "layoutGravity": "center",
                                "id": "convertViewShowPlayButton_6cf38b",
                                "name": "Image"
                              }
                            ],
                            "onTap": {
                              "type": "playVideo",
                              "success": {
                                "type": "onDismiss",
                                "nodeId": "convertViewShowPlayButtonFrame_6cf38b"
                              }
                            }
                          }
                        ],
                        "onTap": {
                          "type": "clickEvent"
                        }
                      },
                      {
                        "flexDirection": "column",
                        "width": "match_parent",
                        "height": "wrap_content",
                        "flexWrap": "nowrap",
                        "justifyContent": "flex_start",
                        "alignItems": "flex_start",
                        "borderColor": "#000000",
                        "borderWidth": 0,
                        "background": "transparent",
                        "flexGrow": 2,
                        "flexShrink": 2,
                        "id": "6e715c",
                        "name": "FlexLayout",
                        "children": [
                          {
                            "width": "wrap_content",
                            "height": "wrap_content",
                            "marginLeft": 23,
                            "marginBottom": 53,
                            "borderColor": "#000000",
                            "borderWidth": 0,
                            "background": "transparent",
                            "textSize": 15,
                            "textColor": "#222222",
                            "textAlign": "left",
                            "lines": 1,
                            "maxLines": 1,
                            "textStyle": "bold",
                            "ellipsize": "end",
                            "text": "${title}",
                            "id": "bd5cfc",
                            "name": "Text",
                            "onTap": {
                              "type": "clickEvent"
                            }
                          },
                          {
                            "flexDirection": "row",
                            "flexWrap": "nowrap",
                            "alignItems": "flex_start",
                            "justifyContent": "space_between",
                            "width": "match_parent",
                            "height": "wrap_content",
                            "id": "virtualRowFlexLayout_6e715c",
                            "name": "FlexLayout",
                            "children": [
                              {
                                "width": "wrap_content",
                                "height": "wrap_content",
                                "marginLeft": 23,
                                "paddingTop": 2,
                                "paddingLeft": 2,
                                "paddingBottom": 2,
                                "paddingRight": 2,
                                "borderColor": "#000000",
                                "borderWidth": 0,
                                "background": "transparent",
                                "textSize": 13,
                                "textColor": "#999999",
                                "textAlign": "left",
                                "lines": 1,
                                "maxLines": 1,
                                "text": "${source != null && source != '' ? source : app.app_name}",
                                "flexGrow": 0,
                                "flexShrink": 0,
                                "id": "e5a85b",
                                "name": "Text",
                                "h5_convertSource": "origin(e5a85b)(source)",
                                "onTap": {
                                  "type": "clickEvent"
                                }
                              },
                              {
                                "width": 11,
                                "height": 11,
                                "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png",
                                "scaleType": "fitXY",
                                "flexShrink": "0",
                                "id": "c4df7f",
                                "name": "Image",
                                "alignSelf": "center",
                                "onTap": {
                                  "type": "dislike"
                                }
                              }
                            ]
                          }
                        ],
                        "onTap": {
                          "type": "clickEvent"
                        }
                      }
                    ],
                    "onTap": {
                      "type": "clickEvent"
                    }
                  }
                }""";

        // Bare keys, with the text column listed before the media frame, so the media ends up on
        // the right. The column's fixed height of 90 and space_between put the title at the top
        // and the source row at the bottom. The source text is 154 wide with flexGrow 2, followed
        // by a close image kept 23 from the right edge. The media frame sets flexShrink "0" while
        // the column shrinks at 2, so the 138 width holds. Unlike index 0, this image always uses
        // centerCrop, and the video has no coverSrc.
        flexLayoutTemplates[2] = """
                {
                template_info: {
                sdk_version: "2.0.0"
                },
                main_template: {
                flexDirection: "row",
                width: "match_parent",
                height: "wrap_content",
                flexWrap: "nowrap",
                justifyContent: "space_around",
                alignItems: "flex_start",
                paddingTop: 16,
                paddingLeft: 16,
                paddingBottom: 16,
                paddingRight: 16,
                borderWidth: 0,
                background: "#ffffff",
                id: "root",
                name: "FlexLayout",
                children: [
                {
                flexDirection: "column",
                width: "match_parent",
                height: "90",
                flexWrap: "nowrap",
                justifyContent: "space_between",
                alignItems: "flex_start",
                borderColor: "#000000",
                borderWidth: 0,
                background: "transparent",
                flexGrow: 2,
                flexShrink: 2,
                id: "c54c94",
                name: "FlexLayout",
                children: [
                {
                width: "match_parent",
                height: "wrap_content",
                marginRight: 23,
                borderColor: "#000000",
                borderWidth: 0,
                background: "transparent",
                textSize: 15,
                textColor: "#222222",
                textAlign: "left",
                lines: 1,
                maxLines: 1,
                text: "${title}",
                id: "b0040a",
                name: "Text",
                ellipsize: "end",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                flexDirection: "row",
                flexWrap: "nowrap",
                alignItems: "flex_start",
                justifyContent: "space_between",
                width: "match_parent",
                height: "wrap_content",
                id: "virtualRowFlexLayout_c54c94",
                alginItems: "center",
                name: "FlexLayout",
                children: [
                {
                width: "154",
                height: "wrap_content",
                paddingTop: 2,
                paddingLeft: 2,
                paddingBottom: 2,
                paddingRight: 0,
                borderColor: "#000000",
                borderWidth: 0,
                ellipsize: "end",
                background: "transparent",
                textSize: 13,
                textColor: "#999999",
                textAlign: "left",
                lines: 1,
                maxLines: 1,
                text: "${source != null&&source!='' ? source : app.app_name}",
                flexGrow: 2,
                flexShrink: 0,
                id: "e6997a",
                name: "Text",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                width: 15,
                height: 11,
                marginRight: 23,
                paddingTop: 2,
                paddingLeft: 4,
                paddingBottom: 2,
                paddingRight: 4,
                borderColor: "rgba(255, 255, 255, 0.2)",
                borderWidth: 1,
                borderRadius: 8,
                background: "transparent",
                textSize: 10,
                textColor: "rgba(22, 24, 35, 0.34)",
                textAlign: "center",
                lines: 2,
                flexShrink: "0",
                maxLines: 2,
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png",
                id: "0f9ce8",
                name: "Image",
                onTap: {
                type: "dislike"
                }
                }
                ]
                }
                ],
                onTap: {
                type: "clickEvent"
                }
                },
                {
                width: 138,
                ratio: 1.52,
                borderColor: "#000000",
                borderWidth: 0,
                background: "transparent",
                scaleType: "centerInside",
                id: "0e525b",
                flexShrink: "0",
                name: "FrameLayout",
                children: [
                {
                width: "match_parent",
                height: "match_parent",
                src: "${image[0].url}",
                availability: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available':'unavailable'}",
                scaleType: "centerCrop",
                isBgGaussianBlur: true,
                id: "videoImageBudgetImage_0e525b",
                name: "Image"
                },
                {
                width: "match_parent",
                height: "match_parent",
                availability: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available':'unavailable'}",
                src: "${video.video_url}",
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                onTap: {
                type: "pauseVideo",
                success: {
                type: "onShow",
                nodeId: "convertViewShowPlayButtonFrame_0e525b"
                }
                }
                },
                {
                id: "6d716b",
                name: "Image",
                width: "44",
                height: "15",
                marginBottom: 0,
                marginRight: 0,
                paddingTop: 0,
                paddingBottom: 0,
                layoutGravity: "bottom|right",
                scaleType: "fitXY",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                flexShrink: "1",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                background: "#60000000",
                visibility: "gone",
                width: "match_parent",
                height: "match_parent",
                id: "convertViewShowPlayButtonFrame_0e525b",
                name: "FrameLayout",
                children: [
                {
                width: 50,
                height: 50,
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png",
                scaleType: "fitCenter",
                layoutGravity: "center",
                id: "convertViewShowPlayButton_0e525b",
                name: "Image"
                }
                ],
                onTap: {
                type: "playVideo",
                success: {
                type: "onDismiss",
                nodeId: "convertViewShowPlayButtonFrame_0e525b"
                }
                }
                }
                ],
                onTap: {
                type: "clickEvent"
                }
                }
                ],
                onTap: {
                type: "clickEvent"
                }
                }
                }""";

        // A live-room card. The shop image shows live_room_data.avata_url for mode 166 and
        // icon.url for any other mode. The title falls back in turn to author_nickname, source,
        // app.app_name, and then a fixed phrase, so an empty nickname and empty source give
        // app.app_name. If live_watch_count is null or empty, the detail line shows title.
        // Otherwise, a negative count shows app.comment_num, and 9999 shows as is. A count of
        // 10000 or more is divided by 10000, marked 'w+', then followed by the watching suffix.
        // The centre ring eases scale 0.96→1 and alpha 0→0.2 over 500 ms after 2000 ms, repeating;
        // the inner ring shrinks 1→0.96 over 1000 ms, then grows back over 500 ms from 2500 ms.
        adContentTemplates[0] = """
                {
                template_info: {
                sdk_version: "2.0.0"
                },
                main_template: {
                id: "ad_content",
                name: "FrameLayout",
                width: "match_parent",
                ratio: "0.56",
                marginLeft: "12",
                marginRight: "12",
                marginTop: "12",
                borderRadius: "6",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                width: "match_parent",
                ratio: "0.56",
                src: "${image_mode==166?live_ad.live_feed_url : video.video_url}",
                gravity: "center",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "top_bar",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "row",
                justifyContent: "space_between",
                marginTop: "12",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "mute_image",
                name: "Image",
                width: "30",
                height: "30",
                padding: "7",
                src: "${setting.voice_control == true ? 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png' : 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png'}",
                scaleType: "fitXY",
                marginLeft: "12",
                onTap: {
                type: "muteVideo",
                video_control: "1",
                muteSrc: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png",
                unmuteSrc: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png"
                }
                },
                {
                id: "feedback",
                name: "Text",
                text: "反馈",
                textSize: "12",
                textColor: "#FFFFFF",
                width: "wrap_content",
                height: "wrap_content",
                paddingLeft: "8",
                paddingRight: "8",
                paddingTop: "5",
                paddingBottom: "5",
                background: "#50000000",
                textAlign: "center",
                borderRadius: "13",
                marginRight: "12",
                onTap: {
                type: "dislike"
                }
                }
                ]
                },
                {
                id: "center_button_container",
                name: "FrameLayout",
                width: "150",
                height: "50",
                layoutGravity: "bottom|center_horizontal",
                marginBottom: "160",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "center_outer_button_bg",
                name: "Image",
                width: "150",
                height: "50",
                layoutGravity: "center",
                paddingLeft: "5",
                paddingRight: "5",
                paddingTop: "5",
                paddingBottom: "5",
                background: "#00ffffff",
                borderRadius: "25",
                borderWidth: "1",
                borderColor: "#33FFFFFF",
                animatorSet: {
                ordering: "together",
                animators: [
                {
                duration: "500",
                loop: "infinite",
                loopMode: "normal",
                startDelay: "2000",
                type: "scaleX",
                valueFrom: "0.96",
                valueTo: "1",
                interpolator: "decelerate"
                },
                {
                duration: "500",
                loop: "infinite",
                loopMode: "normal",
                startDelay: "2000",
                type: "scaleY",
                valueFrom: "0.96",
                valueTo: "1",
                interpolator: "decelerate"
                },
                {
                duration: "500",
                loop: "infinite",
                loopMode: "normal",
                startDelay: "2000",
                type: "alpha",
                valueFrom: "0",
                valueTo: "0.2",
                interpolator: "decelerate"
                }
                ]
                }
                },
                {
                id: "center_inline_button_bg",
                name: "Image",
                width: "140",
                height: "40",
                layoutGravity: "center",
                background: "#33000000",
                paddingLeft: "20",
                paddingRight: "20",
                paddingTop: "10",
                paddingBottom: "10",
                borderRadius: "20",
                borderWidth: "1",
                borderColor: "#66FFFFFF",
                animatorSet: {
                ordering: "together",
                animators: [
                {
                duration: "1000",
                loop: "infinite",
                loopMode: "normal",
                startDelay: "2000",
                type: "scaleX",
                valueFrom: "1",
                valueTo: "0.96",
                interpolator: "decelerate"
                },
                {
                duration: "1000",
                loop: "infinite",
                loopMode: "normal",
                startDelay: "2000",
                type: "scaleY",
                valueFrom: "1",
                valueTo: "0.96",
                interpolator: "decelerate"
                },
                {
                duration: "500",
                loop: "infinite",
                loopMode: "normal",
                startDelay: "2500",
                type: "scaleX",
                valueFrom: "0.96",
                valueTo: "1",
                interpolator: "decelerate"
                },
                {
                duration: "500",
                loop: "infinite",
                loopMode: "normal",
                startDelay: "2500",
                type: "scaleY",
                valueFrom: "0.96",
                valueTo: "1",
                interpolator: "decelerate"
                }
                ]
                }
                },
                {
                id: "center_button",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "点击进入直播间",
                textColor: "#FFFFFF",
                textSize: "16",
                textStyle: "bold",
                background: "#00ffffff",
                layoutGravity: "center",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                },
                {
                id: "download_bar",
                name: "FlexLayout",
                width: "match_parent",
                height: "60",
                marginBottom: "20",
                marginLeft: "16",
                marginRight: "16",
                flexDirection: "row",
                justifyContent: "flex_start",
                layoutGravity: "left|bottom",
                background: "#80000000",
                borderRadius: "6",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "shop_image",
                name: "Image",
                width: "34",
                height: "34",
                scaleType: "fitXY",
                src: "${image_mode==166 ? tpl_info.dynamic_creative.live_room_data.avata_url:icon.url}",
                borderRadius: "17",
                marginLeft: "8",
                flexShrink: "0",
                alignSelf: "center"
                },
                {
                id: "text_container",
                name: "FlexLayout",
                width: "match_parent",
                height: "34",
                marginLeft: "10",
                marginRight: "10",
                flexDirection: "column",
                flexShrink: "2",
                flexGrow: "2",
                alignSelf: "center",
                justifyContent: "space_between",
                children: [
                {
                id: "title_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "row",
                children: [
                {
                id: "title",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                flexShrink: "2",
                text: "${tpl_info.dynamic_creative.live_room_data.author_nickname==null||tpl_info.dynamic_creative.live_room_data.author_nickname==''?(source==null||source==''?(app.app_name==null||app.app_name==''?'来自抖音':app.app_name):source):tpl_info.dynamic_creative.live_room_data.author_nickname}",
                textColor: "#FFFFFF",
                textSize: "14",
                textStyle: "bold",
                ellipsize: "end",
                maxLines: "1"
                },
                {
                id: "ad_logo",
                name: "Image",
                width: "40",
                height: "17",
                alignSelf: "center",
                marginLeft: "10",
                visibility: "${adx_name==null||adx_name==''?'visible':'gone'}",
                flexShrink: "0",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                scaleType: "fitXY",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                id: "adx_logo",
                name: "Text",
                width: "wrap_content",
                height: "17",
                alignSelf: "center",
                flexShrink: "0",
                background: "#1F161823",
                marginLeft: "10",
                visibility: "${adx_name==null||adx_name==''?'gone':'visible'}",
                textSize: "8",
                text: "${adx_name}",
                textColor: "#BFFFFFFF",
                textAlign: "center",
                borderRadius: "3",
                padding: "2"
                }
                ]
                },
                {
                id: "detail",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${live_ad.live_watch_count==null||live_ad.live_watch_count==''?title:((live_ad.live_watch_count<0 ? app.comment_num:(live_ad.live_watch_count < 10000 ? live_ad.live_watch_count : ((live_ad.live_watch_count/10000))+'w+'))+'人在看直播 ·来自抖音')}",
                textColor: "#e5FFFFFF",
                textSize: "10",
                textStyle: "bold",
                ellipsize: "end",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                },
                {
                id: "buy_button",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                paddingLeft: "12",
                paddingRight: "12",
                paddingTop: "6",
                paddingBottom: "6",
                borderRadius: "13",
                background: "#FA6725",
                text: "${button_text!=null&&button_text!=''?button_text:'立即查看'}",
                textAlign: "center",
                textColor: "#FFFFFF",
                textSize: "12",
                maxLines: "1",
                flexShrink: "0",
                textStyle: "bold",
                marginRight: "12",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                }
                }""";

        // Strict JSON. The centre button sits at marginBottom 190, compared with 160 in index 0,
        // and the download bar is a column. The title always joins live_room_data.author_nickname
        // with a fixed official-live suffix and has no fallback. The coupon card is 'gone' when
        // coupon is null or has_coupon is false. Otherwise it shows ¥ before the amount at size
        // 34, the minimum spend as 满 + threshold + 可用 ("usable on orders from"), so a threshold of
        // 100 reads 满100可用. It also shows 有效期至 ("valid until") followed by expire_time, and
        // coupon.button_text on the right. The semicolon on the next line still ends the string at
        // the final brace.
        adContentTemplates[1] = """
                {
                  "template_info": {
                    "sdk_version": "2.0.0"
                  },
                  "main_template": {
                    "id": "ad_content",
                    "name": "FrameLayout",
                    "width": "match_parent",
                    "ratio": "0.56",
                    "marginLeft": "12",
                    "marginRight": "12",
                    "marginTop": "12",
                    "borderRadius": "12",
                    "onTap": {
                      "type": "clickEvent"
                    },
                    "children": [
                      {
                        "id": "VideoPlaceholder",
                        "name": "VideoPlaceholder",
                        "width": "match_parent",
                        "ratio": "0.56",
                        "src": "${image_mode==166?live_ad.live_feed_url : video.video_url}",
                        "gravity": "center",
                        "onTap": {
                          "type": "clickEvent"
                        }
                      },
                      {
                        "id": "top_bar",
                        "name": "FlexLayout",
                        "width": "match_parent",
                        "height": "wrap_content",
                        "flexDirection": "row",
                        "justifyContent": "space_between",
                        "marginTop": "12",
                        "children": [
                          {
                            "id": "mute_image",
                            "name": "Image",
                            "width": "30",
                            "height": "30",
                            "padding": "7",
                            "src": "${setting.voice_control == true ? 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png' : 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png'}",
                            "scaleType": "fitXY",
                            "marginLeft": "12",
                            "onTap": {
                              "type": "muteVideo",
                              "video_control": "1",
                              "muteSrc": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png",
                              "unmuteSrc": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png"
                            }
                          },
                          {
                            "id": "feedback",
                            "name": "Text",
                            "text": "反馈",
                            "textSize": "12",
                            "textColor": "#FFFFFF",
                            "width": "wrap_content",
                            "height": "wrap_content",
                            "paddingLeft": "8",
                            "paddingRight": "8",
                            "paddingTop": "5",
                            "paddingBottom": "5",
                            "background": "#50000000",
                            "textAlign": "center",
                            "borderRadius": "13",
                            "marginRight": "12",
                            "onTap": {
                              "type": "dislike"
                            }
                          }
                        ]
                      },
                      {
                        "id": "center_button_container",
                        "name": "FrameLayout",
                        "width": "150",
                        "height": "50",
                        "layoutGravity": "bottom|center_horizontal",
                        "marginBottom": "190",
                        "onTap": {
                          "type": "clickEvent"
                        },
                        "children": [
                          {
                            "id": "center_outer_button_bg",
                            "name": "Image",
                            "width": "150",
                            "height": "50",
                            "layoutGravity": "center",
                            "paddingLeft": "5",
                            "paddingRight": "5",
                            "paddingTop": "5",
                            "paddingBottom": "5",
                            "background": "#00ffffff",
                            "borderRadius": "25",
                            "borderWidth": "1",
                            "borderColor": "#33FFFFFF",
                            "animatorSet": {
                              "ordering": "together",
                              "animators": [
                                {
                                  "duration": "500",
                                  "loop": "infinite",
                                  "loopMode": "normal",
                                  "startDelay": "2000",
                                  "type": "scaleX",
                                  "valueFrom": "0.96",
                                  "valueTo": "1",
                                  "interpolator": "decelerate"
                                },
                                {
                                  "duration": "500",
                                  "loop": "infinite",
                                  "loopMode": "normal",
                                  "startDelay": "2000",
                                  "type": "scaleY",
                                  "valueFrom": "0.96",
                                  "valueTo": "1",
                                  "interpolator": "decelerate"
                                },
                                {
                                  "duration": "500",
                                  "loop": "infinite",
                                  "loopMode": "normal",
                                  "startDelay": "2000",
                                  "type": "alpha",
                                  "valueFrom": "0",
                                  "valueTo": "0.2",
                                  "interpolator": "decelerate"
                                }
                              ]
                            }
                          },
                          {
                            "id": "center_inline_button_bg",
                            "name": "Image",
                            "width": "140",
                            "height": "40",
                            "layoutGravity": "center",
                            "background": "#33000000",
                            "paddingLeft": "20",
                            "paddingRight": "20",
                            "paddingTop": "10",
                            "paddingBottom": "10",
                            "borderRadius": "20",
                            "borderWidth": "1",
                            "borderColor": "#66FFFFFF",
                            "animatorSet": {
                              "ordering": "together",
                              "animators": [
                                {
                                  "duration": "1000",
                                  "loop": "infinite",
                                  "loopMode": "normal",
                                  "startDelay": "2000",
                                  "type": "scaleX",
                                  "valueFrom": "1",
                                  "valueTo": "0.96",
                                  "interpolator": "decelerate"
                                },
                                {
                                  "duration": "1000",
                                  "loop": "infinite",
                                  "loopMode": "normal",
                                  "startDelay": "2000",
                                  "type": "scaleY",
                                  "valueFrom": "1",
                                  "valueTo": "0.96",
                                  "interpolator": "decelerate"
                                },
                                {
                                  "duration": "500",
                                  "loop": "infinite",
                                  "loopMode": "normal",
                                  "startDelay": "2500",
                                  "type": "scaleX",
                                  "valueFrom": "0.96",
                                  "valueTo": "1",
                                  "interpolator": "decelerate"
                                },
                                {
                                  "duration": "500",
                                  "loop": "infinite",
                                  "loopMode": "normal",
                                  "startDelay": "2500",
                                  "type": "scaleY",
                                  "valueFrom": "0.96",
                                  "valueTo": "1",
                                  "interpolator": "decelerate"
                                }
                              ]
                            }
                          },
                          {
                            "id": "center_button",
                            "name": "Text",
                            "width": "wrap_content",
                            "height": "wrap_content",
                            "text": "点击进入直播间",
                            "textColor": "#FFFFFF",
                            "textSize": "16",
                            "textStyle": "bold",
                            "background": "#00ffffff",
                            "layoutGravity": "center",
                            "onTap": {
                              "type": "clickEvent"
                            }
                          }
                        ]
                      },
                      {
                        "id": "download_bar",
                        "name": "FlexLayout",
                        "width": "match_parent",
                        "height": "wrap_content",
                        "marginBottom": "20",
                        "marginLeft": "16",
                        "marginRight": "16",
                        "layoutGravity": "bottom",
                        "flexDirection": "column",
                        "justifyContent": "flex_start",
                        "background": "#50000000",
                        "borderRadius": "6",
                        "children": [
                          {
                            "id": "download_title_container",
                            "name": "FlexLayout",
                            "width": "match_parent",
                            "height": "wrap_content",
                            "marginTop": "11",
                            "marginLeft": "11",
                            "marginRight": "11",
                            "flexDirection": "row",
                            "justifyContent": "flex_start",
                            "children": [
                              {
                                "id": "shop_image",
                                "name": "Image",
                                "width": "34",
                                "height": "34",
                                "scaleType": "fitXY",
                                "flexShrink": "0",
                                "src": "${tpl_info.dynamic_creative.live_room_data.avata_url}",
                                "borderRadius": "17",
                                "marginLeft": "8"
                              },
                              {
                                "id": "text_container",
                                "name": "FlexLayout",
                                "width": "match_parent",
                                "height": "wrap_content",
                                "marginLeft": "4",
                                "marginRight": "4",
                                "flexDirection": "row",
                                "flexShrink": "2",
                                "flexGrow": "2",
                                "alignSelf": "center",
                                "children": [
                                  {
                                    "id": "title",
                                    "name": "Text",
                                    "width": "wrap_content",
                                    "height": "wrap_content",
                                    "text": "${tpl_info.dynamic_creative.live_room_data.author_nickname + '官方直播·来自抖音'}",
                                    "textColor": "#FFFFFF",
                                    "textSize": "14",
                                    "textStyle": "bold",
                                    "ellipsize": "end",
                                    "maxLines": "1"
                                  },
                                  {
                                    "id": "ad_logo",
                                    "name": "Image",
                                    "width": "40",
                                    "height": "17",
                                    "alignSelf": "center",
                                    "marginLeft": "10",
                                    "flexShrink": "0",
                                    "visibility": "${adx_name==null||adx_name==''?'visible':'gone'}",
                                    "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                                    "scaleType": "fitXY",
                                    "onTap": {
                                      "type": "openPolicy"
                                    }
                                  },
                                  {
                                    "id": "adx_logo",
                                    "name": "Text",
                                    "width": "wrap_content",
                                    "height": "17",
                                    "alignSelf": "center",
                                    "flexShrink": "0",
                                    "background": "#1F161823",
                                    "marginLeft": "10",
                                    "visibility": "${adx_name==null||adx_name==''?'gone':'visible'}",
                                    "textSize": "8",
                                    "text": "${adx_name}",
                                    "textColor": "#BFFFFFFF",
                                    "textAlign": "center",
                                    "borderRadius": "3",
                                    "padding": "2"
                                  }
                                ]
                              }
                            ]
                          },
                          {
                            "id": "download_card",
                            "name": "FrameLayout",
                            "width": "match_parent",
                            "height": "64",
                            "marginLeft": "11",
                            "marginRight": "11",
                            "marginTop": "11",
                            "marginBottom": "11",
                            "borderRadius": "6",
                            "visibility": "${tpl_info.dynamic_creative.coupon==null||tpl_info.dynamic_creative.coupon.has_coupon==false ? 'gone':'visible'}",
                            "children": [
                              {
                                "id": "coupon_bg",
                                "name": "Image",
                                "width": "match_parent",
                                "height": "64",
                                "scaleType": "fitXY",
                                "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_coupon_bg.png",
                                "gravity": "center"
                              },
                              {
                                "id": "download_card_inner_container",
                                "name": "FlexLayout",
                                "width": "match_parent",
                                "height": "wrap_content",
                                "marginLeft": "16",
                                "marginRight": "16",
                                "flexDirection": "row",
                                "justifyContent": "space_between",
                                "layoutGravity": "center_vertical",
                                "children": [
                                  {
                                    "id": "download_card_left",
                                    "name": "FlexLayout",
                                    "width": "wrap_content",
                                    "height": "wrap_content",
                                    "flexDirection": "row",
                                    "justifyContent": "flex_start",
                                    "children": [
                                      {
                                        "id": "download_card_left_text",
                                        "name": "FlexLayout",
                                        "width": "wrap_content",
                                        "height": "wrap_content",
                                        "flexDirection": "row",
                                        "justifyContent": "flex_start",
                                        "children": [
                                          {
                                            "id": "coupon",
                                            "name": "Text",
                                            "width": "wrap_content",
                                            "height": "wrap_content",
                                            "marginBottom": "5",
                                            "text": "¥",
                                            "textColor": "#FA6725",
                                            "textSize": "14",
                                            "textStyle": "bold",
                                            "maxLines": "1",
                                            "alignSelf": "flex_end"
                                          },
                                          {
                                            "id": "coupon",
                                            "name": "Text",
                                            "width": "wrap_content",
                                            "height": "wrap_content",
                                            "text": "${tpl_info.dynamic_creative.coupon.amount}",
                                            "textColor": "#FA6725",
                                            "textSize": "34",
                                            "textStyle": "bold",
                                            "maxLines": "1"
                                          }
                                        ]
                                      },
                                      {
                                        "id": "card_title_container",
                                        "name": "FlexLayout",
                                        "width": "wrap_content",
                                        "height": "wrap_content",
                                        "marginLeft": "5",
                                        "flexDirection": "column",
                                        "alignSelf": "center",
                                        "children": [
                                          {
                                            "id": "preferential_title",
                                            "name": "Text",
                                            "width": "wrap_content",
                                            "height": "wrap_content",
                                            "text": "${'满'+tpl_info.dynamic_creative.coupon.threshold+'可用'}",
                                            "textColor": "#BF5626",
                                            "textSize": "12",
                                            "textStyle": "bold",
                                            "ellipsize": "end",
                                            "maxLines": "1"
                                          },
                                          {
                                            "id": "ad_validity",
                                            "name": "Text",
                                            "width": "wrap_content",
                                            "height": "wrap_content",
                                            "marginTop": "5",
                                            "text": "${'有效期至'+tpl_info.dynamic_creative.coupon.expire_time}",
                                            "textColor": "#6aBF5626",
                                            "textSize": "10",
                                            "textStyle": "bold",
                                            "textAlign": "center",
                                            "borderWidth": "1",
                                            "borderColor": "#12FFFFFF",
                                            "ellipsize": "end",
                                            "maxLines": "1"
                                          }
                                        ]
                                      }
                                    ]
                                  },
                                  {
                                    "id": "download_text",
                                    "name": "Text",
                                    "width": "wrap_content",
                                    "height": "wrap_content",
                                    "text": "${tpl_info.dynamic_creative.coupon.button_text}",
                                    "textColor": "#FA6725",
                                    "textSize": "14",
                                    "textStyle": "bold",
                                    "marginRight": "10",
                                    "textAlign": "center",
                                    "alignSelf": "center"
                                  }
                                ]
                              }
                            ]
                          }
                        ]
                      }
                    ]
                  }
                }"""
        ;

    }


}
