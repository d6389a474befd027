/*
 * Six kinds of node template, each mapped to a localized caption and an icon drawable loaded
 * through the application context. Photo, Video and Document reuse the metadata type strings
 * rather than template strings.
 */
package cz.elvitro.camelot.enums;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public enum StaticNodeTemplateType {
    Folder,
    File,
    Photo,
    Video,
    Document,
    Conversation;

    /**
     * Every constant has its own case, so the null branch is reached only if a constant is added
     * without a case.
     */
    public String getCaption() {
        switch (this) {
            case Folder:
                return CamelotApplication.localize(R.string.file_template_folder);
            case File:
                return CamelotApplication.localize(R.string.file_template_file);
            case Photo:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_photo);
            case Video:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_video);
            case Document:
                return CamelotApplication.localize(R.string.file_detail_metadata_type_document);
            case Conversation:
                return CamelotApplication.localize(R.string.file_template_conversation);
            default:
                return null;
        }
    }

    /**
     * Each call loads a new Drawable through ContextCompat, so the application context must be
     * available when this is called.
     */
    public Drawable getIcon() {
        switch (this) {
            case Folder:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_folder);
            case File:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_file);
            case Photo:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_picture);
            case Video:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_video);
            case Document:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_document);
            case Conversation:
                return ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_chat);
            default:
                return null;
        }
    }
}
