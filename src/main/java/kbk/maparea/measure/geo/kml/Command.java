package kbk.maparea.measure.geo.kml;

public class Command {

    /**
     * Both paths are wrapped in single quotes. -o takes the output folder with no space, and -aoa
     * overwrites existing files without prompting.
     */
    public static String getExtractCmd(String file_input, String file_output) {
        return String.format("7z x '%s' '-o%s' -aoa", file_input, file_output);
    }

    /**
     * In 7z syntax, file_output lands in the archive position and file_input is the item added.
     */
    public static String getCompressCmd(String file_input,String file_output,String formatZ) {
        return String.format("7z a -t%s '%s' '%s'", formatZ,file_output, file_input);
    }
}
