/*
 * An enum of page kinds whose only constant is FeedArticleList.
 */
package app.common;

public enum PageType {
    FeedArticleList
}
