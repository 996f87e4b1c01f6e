package com.evlavik.exception;

import com.evlavik.model.errorCode.AppErrorCode;

/**
 * A failure that the servlets answer with the error code's own message; the exception's message
 * goes to the log only.
 */
public class ServiceException extends Exception {
	private static final long serialVersionUID = 1L;
	private final AppErrorCode errorCode;

	public ServiceException(AppErrorCode errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public AppErrorCode getErrorCode() {
		return errorCode;
	}
}
