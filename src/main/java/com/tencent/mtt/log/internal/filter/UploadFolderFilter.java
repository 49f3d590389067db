/*
 * Selects "UploadFiles" folders whose numeric name suffix equals the upload id of a given log
 * command. It is used to find the folder that belongs to one upload request.
 */
package com.tencent.mtt.log.internal.filter;

import com.tencent.mtt.log.internal.logging.Logger;

import java.io.File;
import java.io.FileFilter;

final class UploadFolderFilter
    implements FileFilter
{

    UploadFolderFilter(com.tencent.mtt.log.internal.command.LogCommand logcommand)
    {
        settings = logcommand;
    }

    @Override
    public final boolean accept(File file)
    {
        String s = file.getName();
        if (file.isDirectory() && s.startsWith("UploadFiles"))
        {
            // The folder name ends with the sequence number of its command.
            String parts[] = s.split("_");
            try
            {
                // For example, "UploadFiles_42" is accepted only when uploadId is 42. A
                // non-numeric suffix throws and is handled below.
                long l = Long.parseLong(parts[-1 + parts.length]);
                if (settings.uploadId == l)
                    return true;
            }
            catch (Throwable throwable)
            {
                // A parse failure is logged and the folder is rejected instead of the listing
                // being aborted.
                Logger.logError("LOGSDK_LogFileManager", (new StringBuilder("getUploadFolders.accept\tseq=1920;filename=")).append(s).toString(), throwable);
            }
        }
        return false;
    }

    final com.tencent.mtt.log.internal.command.LogCommand settings;
}
