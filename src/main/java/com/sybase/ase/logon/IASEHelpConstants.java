/*
 * Names the logon help file and the help topic keys for the default, connect and advanced logon
 * pages.
 */
package com.sybase.ase.logon;

interface IASEHelpConstants
{
    String LOGON_HELP_FILE                  = "dbma",

           HELP_LOGON_DEFAULT               = "HELP_LOGON_DEFAULT",
           HELP_ASE_DB_SRC_CONNECT_PAGE     = "HELP_ASE_DB_SRC_CONNECT_PAGE",
           HELP_ASE_DB_SRC_ADVANCED_PAGE    = "HELP_ASE_DB_SRC_ADVANCED_PAGE"
           ;
}
