/*
 * Carries one command as public fields with defaults and converts it to and from JSON. toJson
 * writes the stored fields, leaving out timestamp and the packing-time ones. fromJson reads the
 * same keys back and falls back to each field's default for any key that is missing. toString
 * URL-encodes the JSON text, and LogCommandFactory reverses that. Only the attachment paths are
 * stored, so a command read back rebuilds its File list from them.
 */
package com.tencent.mtt.log.internal.command;

import com.tencent.mtt.log.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One command for the SDK: an upload request built by the app, or a pushed command (see
 * LogSdk.handlePushCommand). Stored in the upload queue as its URL-encoded JSON (toString), which
 * holds neither ';' nor '|'.
 */
public final class LogCommand {

    /** 3: upload logs, 9: plugin actions, 12: tag white list, 13: file inspection. */
    public int commandType = 3;
    /** Where the command came from, one of the EventTypeNames codes. */
    public int source;
    public String commandId;
    /** The upload's report name; "crash_info" goes first. */
    public String searchTag;
    /**
     * After a round trip every value is a String, because fromJson reads the map through toMap,
     * which uses getString.
     */
    public Map params;
    public int logType = 7;
    public int priority;
    /**
     * toJson does not write this field, so a command read back from JSON has 0 here.
     */
    public long timestamp;
    public boolean forceUpload;
    public boolean realtimeUpload;
    /** 0 uploads only attachments, 1 also the log files. */
    public int uploadMode = 1;
    /** Suffix of this command's UploadFiles_ folder, its creation time in ms. */
    public long uploadId = System.currentTimeMillis();
    /** Log files written from hoursBefore before to hoursAfter after this time are uploaded. */
    public Date logDate = new Date();
    /**
     * With logDate at 12:00, hoursBefore 24 and hoursAfter 1, files written from 12:00 the day
     * before up to 13:00 are in range.
     */
    public float hoursBefore = 24F;
    public float hoursAfter = 1F;
    /** Bit (level - 1) selects the level names of LogWriterManager.levelNames. */
    public int logLevelMask = 0x7F;
    /** 0: no limit. */
    public long sizeLimitKb;
    /** Comma-separated process names; empty matches every process. */
    public String processNames;
    /**
     * identifiers, filterTags and inspectFilePaths come back from JSON as lists of Strings, since
     * toList uses getString.
     */
    public List identifiers;
    public List filterTags;
    public Map extraInfoItems;
    public boolean withProperties;
    /**
     * setAttachments sets this together with attachmentPaths, and it can leave the path list
     * shorter because it skips null entries; assigning the field directly leaves the paths, which
     * are all toJson stores, out of step.
     */
    public List attachments;
    public List attachmentPaths;
    public int expireHours = 24;
    public String tagsText;
    /**
     * Holds PluginAction objects; toJson casts every element, so any other type throws
     * ClassCastException.
     */
    public List pluginActions;
    public ArrayList inspectFilePaths;
    public int inspectDepth;

    // Set while the command is packed and sent; not stored.
    public long packedTime = -1L;
    public List<File> attachmentFiles;
    public File zipPath;
    public long fileSize;
    public int resultCode;
    public String resultMessage;

    /**
     * The byte parameter limits source to -128..127; fromJson narrows its int with a cast, so 200
     * reads back as -56.
     */
    public LogCommand(byte source) {
        this.source = source;
    }

    /**
     * A null map, a missing key and a null value all give ""; anything else goes through
     * String.valueOf, so Integer 5 gives "5".
     */
    public static String getParam(Map params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The path list is rebuilt on every call and is empty rather than null for null files; an
     * element that is not a File throws ClassCastException.
     */
    public final void setAttachments(List files) {
        attachments = files;
        attachmentPaths = new ArrayList();
        if (files != null) {
            for (Object file : files) {
                if (file != null) {
                    attachmentPaths.add(((File) file).getAbsolutePath());
                }
            }
        }
    }

    /**
     * org.json's put with a null value removes the key, so every null field is absent from the
     * output and fromJson treats it as missing.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("commandType", commandType);
        json.put("source", source);
        json.put("commandId", commandId);
        json.put("searchTag", searchTag);
        json.put("params", params == null ? null : new JSONObject(params));
        json.put("logType", logType);
        json.put("priority", priority);
        json.put("forceUpload", forceUpload);
        json.put("realtimeUpload", realtimeUpload);
        json.put("uploadMode", uploadMode);
        json.put("uploadId", uploadId);
        json.put("logDate", logDate == null ? null : logDate.getTime());
        // The float widens to double, so 0.1f is written as 0.10000000149011612 and becomes 0.1f
        // again on the cast in fromJson; NaN or infinity makes put throw JSONException.
        json.put("hoursBefore", hoursBefore);
        json.put("hoursAfter", hoursAfter);
        json.put("logLevelMask", logLevelMask);
        json.put("sizeLimitKb", sizeLimitKb);
        json.put("processNames", processNames);
        json.put("identifiers", identifiers == null ? null : new JSONArray(identifiers));
        json.put("filterTags", filterTags == null ? null : new JSONArray(filterTags));
        json.put("extraInfoItems", extraInfoItems == null ? null : new JSONObject(extraInfoItems));
        json.put("withProperties", withProperties);
        json.put("attachmentPaths", attachmentPaths == null ? null : new JSONArray(attachmentPaths));
        json.put("expireHours", expireHours);
        json.put("tagsText", tagsText);
        json.put("inspectFilePaths", inspectFilePaths == null ? null : new JSONArray(inspectFilePaths));
        json.put("inspectDepth", inspectDepth);
        if (pluginActions != null) {
            JSONArray actions = new JSONArray();
            for (Object item : pluginActions) {
                PluginAction action = (PluginAction) item;
                JSONObject a = new JSONObject();
                a.put("pluginId", action.pluginId);
                a.put("action", action.action);
                a.put("params", action.params == null ? null : new JSONArray(action.params));
                actions.put(a);
            }
            json.put("pluginActions", actions);
        }
        return json;
    }

    /**
     * Reads the fields toJson writes; missing ones keep their defaults.
     */
    static LogCommand fromJson(JSONObject json) throws JSONException {
        // The source is read first because the constructor needs it; a missing key gives 0.
        LogCommand command = new LogCommand((byte) json.optInt("source", 0));
        // Each read passes the field's current value as its fallback, so a missing key keeps the
        // default that the field initializer set.
        command.commandType = json.optInt("commandType", command.commandType);
        command.commandId = optString(json, "commandId");
        command.searchTag = optString(json, "searchTag");
        command.params = toMap(json.optJSONObject("params"));
        command.logType = json.optInt("logType", command.logType);
        command.priority = json.optInt("priority");
        command.forceUpload = json.optBoolean("forceUpload");
        command.realtimeUpload = json.optBoolean("realtimeUpload");
        command.uploadMode = json.optInt("uploadMode", command.uploadMode);
        command.uploadId = json.optLong("uploadId", command.uploadId);
        if (json.has("logDate")) {
            command.logDate = new Date(json.getLong("logDate"));
        }
        command.hoursBefore = (float) json.optDouble("hoursBefore", command.hoursBefore);
        command.hoursAfter = (float) json.optDouble("hoursAfter", command.hoursAfter);
        command.logLevelMask = json.optInt("logLevelMask", command.logLevelMask);
        command.sizeLimitKb = json.optLong("sizeLimitKb");
        command.processNames = optString(json, "processNames");
        command.identifiers = toList(json.optJSONArray("identifiers"));
        command.filterTags = toList(json.optJSONArray("filterTags"));
        command.extraInfoItems = toMap(json.optJSONObject("extraInfoItems"));
        command.withProperties = json.optBoolean("withProperties");
        // When the key is absent, attachments and attachmentPaths both stay null; when it is
        // present, Files are rebuilt from the path strings and passed through setAttachments.
        List paths = toList(json.optJSONArray("attachmentPaths"));
        if (paths != null) {
            List files = new ArrayList();
            for (Object path : paths) {
                files.add(new File((String) path));
            }
            command.setAttachments(files);
        }
        command.expireHours = json.optInt("expireHours", command.expireHours);
        command.tagsText = optString(json, "tagsText");
        command.inspectFilePaths = toList(json.optJSONArray("inspectFilePaths"));
        command.inspectDepth = json.optInt("inspectDepth");
        // When the key is absent, pluginActions stays null; each element must be a JSON object, or
        // getJSONObject throws.
        JSONArray actions = json.optJSONArray("pluginActions");
        if (actions != null) {
            command.pluginActions = new ArrayList();
            for (int i = 0; i < actions.length(); i++) {
                JSONObject a = actions.getJSONObject(i);
                PluginAction action = new PluginAction();
                action.pluginId = a.optInt("pluginId");
                action.action = a.optInt("action");
                action.params = toList(a.optJSONArray("params"));
                command.pluginActions.add(action);
            }
        }
        return command;
    }

    /**
     * isNull is true both for a missing key and for JSON null, so these give null instead of
     * optString's ""; a number such as 12 is read as "12".
     */
    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * An empty array gives an empty list, not null; getString coerces each element to text, so 5
     * becomes "5".
     */
    private static ArrayList toList(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /**
     * Values are coerced with getString, so a nested object or a number is stored as its JSON
     * text.
     */
    private static Map toMap(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        Map map = new HashMap();
        for (Iterator keys = object.keys(); keys.hasNext(); ) {
            String key = (String) keys.next();
            map.put(key, object.getString(key));
        }
        return map;
    }

    @Override
    public final String toString() {
        try {
            return StringUtil.encode(toJson().toString());
        } catch (JSONException e) {
            // A failed serialization yields "", and parsing that text back throws JSONException.
            return "";
        }
    }

    /**
     * Turns plugin pluginId on (action 1) or off (2), or hands it params (3).
     */
    public static final class PluginAction {
        public int pluginId;
        public int action;
        public List params;
    }
}
