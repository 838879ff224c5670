/*
 * Checks Printer.print by sending System.out into a buffer while it runs and restoring the stream
 * afterwards.
 */
package ixlenex.rslt;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrinterTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String printed(File rslt_f)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try
        {
            new Printer().print(rslt_f);
        }
        finally
        {
            // The stream is restored in finally, so a failing print can't leave later tests
            // writing into the buffer.
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void printsIdAndRanksOfValidLinesOnly() throws Exception
    {
        File rslt_f = tmp.newFile("rslt.txt");
        // Only the first line is expected back, with its directories dropped. The rejected lines
        // each differ in one way: no directory part, a non-numeric rank, or a rank of -2.
        FileUtils.writeStringToFile(rslt_f, "a/b/P1,3,-1,2\nP2,1,1,1\nx/P3,a,1,1\nx/P4,1,-2,1\n",
                StandardCharsets.UTF_8);
        assertEquals("P1,3,-1,2" + System.lineSeparator(), printed(rslt_f));
    }

    @Test
    public void missingFilePrintsNothing()
    {
        // A file that doesn't exist in the temporary folder is expected to print nothing and to
        // throw nothing.
        assertEquals("", printed(new File(tmp.getRoot(), "missing.txt")));
    }
}
