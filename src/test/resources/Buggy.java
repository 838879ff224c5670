/**
 * Test input: average divides total by count when count >= 0.
 */
public class Account
{
    int total;
    int count;

    void average()
    {
        if (count >= 0)
        {
            total = total / count;
        }
    }
}
