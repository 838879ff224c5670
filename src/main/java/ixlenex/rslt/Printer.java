/*
 * Reads a result file and prints each line that ends in three ranks, replacing the leading path
 * with its last segment, so "x/y/P1,3,-1,2" prints as "P1,3,-1,2".
 */
package ixlenex.rslt;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

public class Printer
{
    /**
     * A line needs a slash before its last three comma-separated fields, and each of those fields
     * must be a number or -1.
     */
    private static Pattern rslt_line_ptn = Pattern.compile(".+/.+,(\\d+|-1),(\\d+|-1),(\\d+|-1)");

    public static void main(String[] args)
    {
        String rslt_fpath = args[0];
        File rslt_f = new File(rslt_fpath);

        Printer printer = new Printer();
        printer.print(rslt_f);
    }

    public void print(File rslt_f)
    {
        List<String> lines = null;

        try
        {
            // A null encoding reads the file with the platform default charset. On any read
            // failure the error is printed and nothing else is output.
            lines = FileUtils.readLines(rslt_f, (String)null);
        }
        catch (Throwable t)
        {
            System.err.println(t);
            t.printStackTrace();
        }

        if (lines == null)
        {
            return;
        }

        for (String line : lines)
        {
            if (rslt_line_ptn.matcher(line.trim()).matches())
            {
                String[] rslt_items = line.split(",");
                int rslt_items_size = rslt_items.length;
                String[] path_splits = rslt_items[0].split("/");
                String pid = path_splits[path_splits.length - 1];

                String print_line = pid;
                for (int i = 1; i < rslt_items_size; i++)
                {
                    print_line += ("," + rslt_items[i]);
                }

                System.out.println(print_line);
            }
        }
    }
}
