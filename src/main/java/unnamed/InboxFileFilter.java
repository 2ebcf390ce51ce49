package unnamed;

/**
 * The recordings that count towards the inbox size.
 */
public class InboxFileFilter extends CallRecordFileFilter {
}
