/*
 * Builds a complete HTML page that embeds a video meeting through the Jitsi Meet iframe API, for a
 * host such as a WebView to load. getHtml splices the room and display name into the page script,
 * after escapeJs escapes them for single-quoted JavaScript string literals. The page script
 * creates the meeting, wires the meeting's readyToClose event to its end function, and defines
 * further functions for the host to call. It reports results back through methods of a
 * host-supplied object named injectedObject.
 */
package com.zz.yt.zs.solid.waste.tool;

/**
 * Holds no state; getHtml is the only public entry point and rebuilds the whole page string on
 * every call.
 */
public class HtmlString {
    /**
     * The page relies on the host: window.injectedObject must provide imageData, appLogin,
     * appFinish and endRecord, or the script functions that use them throw when they reach those
     * calls. Only end runs by itself, when the meeting fires readyToClose. screenshot,
     * startRecord, stopRecord, changeCamera, hangUp and GetURLParameter are never called from
     * inside the page, so the host must invoke them by name.
     */
    public static String getHtml(String room,String name) {
        // The options give the meeting the escaped room name and a full-height frame inside the
        // full-screen #meet div, with deep linking switched off. They limit the toolbar to
        // microphone, camera, fullscreen, hangup and tile view, enable local recording as FLAC
        // plus file recording and its sharing, list the notification keys the meeting may show,
        // and make Chinese the default language. Interface overrides hide the watermark, mobile
        // app promotion and deep-linking logo, turn off language detection, and keep kick and
        // grant-moderator in the remote video menu. The display name is applied by command right
        // after the API object is created.
        String htmlString =

                "<html lang=\"en\">\n\n"
                        +
                        "<head>\n"+
                        "    <meta charset=\"UTF-8\">\n"+
                        "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n"+
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n"+
                        "    <title>视频会议</title>\n"+
                        "    <style>\n"+
                        "        * {\n" +
                        "            margin: 0;\n" +
                        "            padding: 0\n" +
                        "        }\n" +
                        "    </style>\n" +
                        "</head>\n\n" +
                        "<body>\n" +
                        "<div id=\"meet\" style=\"width:100%;height: 100%; position: fixed\"></div>\n" +
                        "<script src='https://meet.example/external_api.js'></script>\n" +
                        "<script>\n" +
                        "        // https://jitsi.github.io/handbook/docs/dev-guide/dev-guide-iframe#togglefilmstrip\n" +
                        "        // 初始化\n" +
                        "        var displayName;\n" +
                        "        displayName ='"+escapeJs(name)+"';\n" +
                        "        var roomName;\n" +
                        "        roomName = '"+escapeJs(room)+"';\n"+
                        "        const options = {\n" +
                        "            roomName: roomName, // 会议号，每场唯一\n" +
                        "            height: '100%', // 单位 px, em, pt, 或 %.\n" +
                        "            disableDeepLinking: true,\n" +
                        "            configOverwrite: {\n" +
                        "                toolbarButtons: ['microphone', 'camera', 'fullscreen', 'hangup', 'tileview'],\n" +
                        "                localRecording: {\n" +
                        "                    enabled: true,\n" +
                        "                    format: 'flac'\n" +
                        "                },\n" +
                        "                fileRecordingsEnabled: true,\n" +
                        "                fileRecordingsServiceSharingEnabled: true,\n" +
                        "                notifications: [\n" +
                        "                    'connection.CONNFAIL', // shown when the connection fails,\n" +
                        "                    'dialog.cameraNotSendingData', // shown when there's no feed from user's camera\n" +
                        "                    'dialog.kickTitle', // shown when user has been kicked\n" +
                        "                    'dialog.liveStreaming', // livestreaming notifications (pending, on, off, limits)\n" +
                        "                    'dialog.lockTitle', // shown when setting conference password fails\n" +
                        "                    'dialog.maxUsersLimitReached', // shown when maximmum users limit has been reached\n" +
                        "                    'dialog.micNotSendingData', // shown when user's mic is not sending any audio\n" +
                        "                    'dialog.passwordNotSupportedTitle', // shown when setting conference password fails due to password format\n" +
                        "                    'dialog.recording', // recording notifications (pending, on, off, limits)\n" +
                        "                    'dialog.remoteControlTitle', // remote control notifications (allowed, denied, start, stop, error)\n" +
                        "                    'dialog.reservationError',\n" +
                        "                    'dialog.serviceUnavailable', // shown when server is not reachable\n" +
                        "                    'dialog.sessTerminated', // shown when there is a failed conference session\n" +
                        "                    'dialog.sessionRestarted', // show when a client reload is initiated because of bridge migration\n" +
                        "                    'dialog.tokenAuthFailed', // show when an invalid jwt is used\n" +
                        "                    'dialog.transcribing', // transcribing notifications (pending, off)\n" +
                        "                    'dialOut.statusMessage', // shown when dial out status is updated.\n" +
                        "                    'liveStreaming.busy', // shown when livestreaming service is busy\n" +
                        "                    'liveStreaming.failedToStart', // shown when livestreaming fails to start\n" +
                        "                    'liveStreaming.unavailableTitle', // shown when livestreaming service is not reachable\n" +
                        "                    'lobby.joinRejectedMessage', // shown when while in a lobby, user's request to join is rejected\n" +
                        "                    'lobby.notificationTitle', // shown when lobby is toggled and when join requests are allowed / denied\n" +
                        "                    'localRecording.localRecording', // shown when a local recording is started\n" +
                        "                    'notify.disconnected', // shown when a participant has left\n" +
                        "                    'notify.grantedTo', // shown when moderator rights were granted to a participant\n" +
                        "                    'notify.invitedOneMember', // shown when 1 participant has been invited\n" +
                        "                    'notify.invitedThreePlusMembers', // shown when 3+ participants have been invited\n" +
                        "                    'notify.invitedTwoMembers', // shown when 2 participants have been invited\n" +
                        "                    'notify.kickParticipant', // shown when a participant is kicked\n" +
                        "                    'notify.mutedRemotelyTitle', // shown when user is muted by a remote party\n" +
                        "                    'notify.mutedTitle', // shown when user has been muted upon joining,\n" +
                        "                    'notify.newDeviceAudioTitle', // prompts the user to use a newly detected audio device\n" +
                        "                    'notify.newDeviceCameraTitle', // prompts the user to use a newly detected camera\n" +
                        "                    'notify.passwordRemovedRemotely', // shown when a password has been removed remotely\n" +
                        "                    'notify.passwordSetRemotely', // shown when a password has been set remotely\n" +
                        "                    'notify.raisedHand', // shown when a partcipant used raise hand,\n" +
                        "                    'notify.startSilentTitle', // shown when user joined with no audio\n" +
                        "                    'prejoin.errorDialOut',\n" +
                        "                    'prejoin.errorDialOutDisconnected',\n" +
                        "                    'prejoin.errorDialOutFailed',\n" +
                        "                    'prejoin.errorDialOutStatus',\n" +
                        "                    'prejoin.errorStatusCode',\n" +
                        "                    'prejoin.errorValidation',\n" +
                        "                    'recording.busy', // shown when recording service is busy\n" +
                        "                    'recording.failedToStart', // shown when recording fails to start\n" +
                        "                    'recording.unavailableTitle', // shown when recording service is not reachable\n" +
                        "                    'toolbar.talkWhileMutedPopup', // shown when user tries to speak while muted\n" +
                        "                    'transcribing.failedToStart' // shown when transcribing fails to start\n" +
                        "                ],\n" +
                        "                defaultLanguage: 'zhCN'\n" +
                        "            },\n" +
                        "            interfaceConfigOverwrite: {\n" +
                        "                SHOW_JITSI_WATERMARK: false,\n" +
                        "                LANG_DETECTION: false,\n" +
                        "                JITSI_WATERMARK_LINK: 'https://www.portal.example/',\n" +
                        "                LIVE_STREAMING_HELP_LINK: 'https://www.portal.example/',\n" +
                        "                remoteVideoMenu: {\n" +
                        "                    disableKick: false,\n" +
                        "                    disableGrantModerator: false\n" +
                        "                },\n" +
                        "                MOBILE_APP_PROMO: false,\n" +
                        "                HIDE_DEEP_LINKING_LOGO: true\n" +
                        "            },\n" +
                        "            parentNode: document.querySelector('#meet'),\n" +
                        "        }\n" +
                        "        let api = new JitsiMeetExternalAPI(\"meet.example/\", options)\n" +
                        "\n" +
                        "        // 参与者姓名\n" +
                        "        api.executeCommand('displayName', displayName);\n" +
                        "\n" +
                        "\n" +
                        "        api.addEventListener('readyToClose', end);\n" +
                        "\n" +
                        "        // 截图\n" +
                        "        function screenshot() {\n" +
                        "            api.captureLargeVideoScreenshot().then(data => {\n" +
                        "\n" +
                        "                console.log(\">>>\" + data.dataURL);\n" +
                        "                console.log(\">>>>>>>>>>>>>>\" + data);\n" +
                        "\n" +
                        "                // app调用一个方法 把data.dataURL传出去 app自己处理， 存储或者直接上传\n" +
                        "                window.injectedObject.imageData(data.dataURL);\n" +
                        "            });\n" +
                        "        }\n" +
                        "        // 销毁会议\n" +
                        "        function end() {\n" +
                        "            window.injectedObject.appLogin();\n" +
                        "            console.log(\"=========dispose1\");\n" +
                        "            api.dispose();\n" +
                        "            api = \"\";\n" +
                        "            // app的关闭操作\n" +
                        "            console.log(\"=========dispose2\");\n" +
                        "            window.injectedObject.appFinish();\n" +
                        "\n" +
                        "        }\n" +
                        "        // 停止录制\n" +
                        "        function stopRecord() {\n" +
                        "            api.executeCommand('stopRecording', \"file\");\n" +
                        "        }\n" +
                        "\n" +
                        "        // 开始录制\n" +
                        "        function startRecord() {\n" +
                        "            //\u00a0录像时间（秒）\n" +
                        "            let recordSencod = 15;\n" +
                        "            //\u00a0本地录像功能\n" +
                        "\n" +
                        "            api.recordLargeVideoLocally(recordSencod).then(data => {\n" +
                        "\n" +
                        "                window.injectedObject.endRecord(data.dataURL);\n" +
                        "\n" +
                        "            });\n" +
                        "\n" +
                        "            // app处理方法\n" +
                        "\n" +
                        "        }\n" +
                        "\n" +
                        "        function changeCamera() {\n" +
                        "            api.executeCommand('toggleCamera');\n" +
                        "        }\n" +
                        "\n" +
                        "        function GetURLParameter(k) {\n" +
                        "            var regExp = new RegExp('([?]|&)' + k + '=([^&]*)(&|$)');\n" +
                        "            var result = window.location.href.match(regExp);\n" +
                        "            if (result) {\n" +
                        "                return decodeURIComponent(result[2]);\n" +
                        "            } else {\n" +
                        "                return null;\n" +
                        "            }\n" +
                        "        }\n" +
                        "\n" +
                        "<!--        //\u00a0监听角色变成管理员时离开会议-->\n" +
                        "<!--        api.addEventListener('participantRoleChanged', function (event) {-->\n" +
                        "<!--            if (event.role === \"moderator\") {-->\n" +
                        "<!--                api.executeCommand('hangup');-->\n" +
                        "\n" +
                        "<!--                window.injectedObject.endVideo();-->\n" +
                        "\n" +
                        "<!--            }-->\n" +
                        "<!--        });-->\n" +
                        "\n" +
                        "        function hangUp() {\n" +
                        "            console.table(api);\n" +
                        "            api.executeCommand('hangup');\n" +
                        "            console.log(\"挂断----------------------------------------成功\");\n" +
                        "            console.table(api);\n" +
                        "        }\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "    </script>\n" +
                        "</body>\n\n" +
                        "</html>";
      // Every script function that touches api must run before end, because end calls appLogin,
      // disposes the meeting and replaces api with an empty string before calling appFinish. After
      // that, api.executeCommand would throw. startRecord records 15 seconds of the large video
      // locally and then passes the result's data URL to endRecord. screenshot passes the captured
      // image's data URL to imageData. stopRecord stops a file recording, and changeCamera toggles
      // between cameras. GetURLParameter reads the page address: for an address ending in
      // ?room=a%20b&x=1, GetURLParameter('room') matches room=a%20b and returns a b, while an
      // absent key returns null.
      return  htmlString;
    }

    // 转义后再放入脚本中的单引号字符串
    private static String escapeJs(String value) {
        // A null name or room comes back unchanged, and Java string concatenation then writes the
        // text null into the script. The JavaScript variable then holds the four-letter string
        // null rather than a null value.
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped. For the input a\'b, this order
        // gives a\\'b and then a\\\'b, which JavaScript reads back as a\'b. The reverse order
        // would give a\\'b and then a\\\\'b, whose quote ends the literal early. Line breaks
        // become \n and \r because a single-quoted literal cannot span lines. The character <
        // becomes \x3C so that a value containing </script> cannot close the script element while
        // the HTML is parsed.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r").replace("<", "\\x3C");
    }
}
