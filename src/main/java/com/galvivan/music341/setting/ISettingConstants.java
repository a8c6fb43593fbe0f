package com.galvivan.music341.setting;

/**
 * Setting keys; none is read yet.
 */
public interface ISettingConstants {
}
