/*
 * A BaseState built from the given int and a fixed 2, carrying a DataSource.
 */
package unnamed;

public final class SourcedState extends BaseState
{

    public SourcedState(int i, DataSource dataSource)
    {
        super(i, 2);
        this.dataSource = dataSource;
    }

    public final DataSource dataSource;
}
