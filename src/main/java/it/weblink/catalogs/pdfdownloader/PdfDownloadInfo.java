/*
 * Describes one PDF to fetch. The constructor builds a server path under /upload/ and a matching
 * local file path from the same two parts, and the repository later records on it whether the
 * download succeeded. The fragment reads its title for status text and calls exists() to count the
 * PDFs that ended up on disk.
 */
package it.weblink.catalogs.pdfdownloader;

import it.weblink.utils.SharedData;

import java.io.File;

public class PdfDownloadInfo {

    private final String remotePath;
    private final String localPath;
    private final String title;

    private Boolean isDownloadSucceeded;

    /**
     * The last character of the local part is dropped in both paths. For example, remote "cat" and
     * local "file/" give "/upload/cat/file.pdf" and filesDir + appName + "/upload/cat/file.pdf". A
     * null local part is treated as empty.
     */
    public PdfDownloadInfo(String argRemotePath, String argLocalPath, String titolo){
        if(argLocalPath == null){
            argLocalPath = "";
        }
        String remoteBasePath = "/upload/" + argRemotePath + "/" + argLocalPath;
        if (remoteBasePath.length() > 0) {
            remoteBasePath = remoteBasePath.substring(0, remoteBasePath.length() - 1);
        }

        if(argLocalPath.length() > 0){
            argLocalPath = argLocalPath.substring(0,argLocalPath.length()-1);
        }

        String outputRemotePath = remoteBasePath + ".pdf";

        String outputLocalPah = SharedData.filesDir + SharedData.appName + "/upload/" + argRemotePath + "/" + argLocalPath + ".pdf";

        remotePath = outputRemotePath;
        localPath = outputLocalPah;
        title = titolo;
        isDownloadSucceeded = false;
    }

    public void setDownloadCompleted(Boolean completed){
        this.isDownloadSucceeded = completed;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemoteUrl() {
        return SharedData.httpHome + remotePath;
    }

    public String getTitle() {
        return title;
    }

    public Boolean isDownloadSucceeded(){
        return isDownloadSucceeded;
    }

    public Boolean exists(){
        File file = new File(getLocalPath());
        return file.exists();
    }
}
