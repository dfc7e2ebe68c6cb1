package com.telnovan.huangmei.mvvm.news;

/**
 * Class that implement the interface can delete single comment.
 */
public interface CommentDeleteAble {

}
