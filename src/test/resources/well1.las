~VERSION INFORMATION
 VERS.                 2.0:   CWLS LOG ASCII STANDARD - VERSION 2.0
 WRAP.                  NO:   ONE LINE PER DEPTH STEP
~WELL INFORMATION
#MNEM.UNIT       DATA                    DESCRIPTION
#----- -----     ----------------------  -------------------------
 STRT.M          1670.0000:              START DEPTH
 STOP.M          1669.7500:              STOP DEPTH
 STEP.M            -0.1250:              STEP
 NULL.             -999.25:              NULL VALUE
 COMP.           ACME OIL:               COMPANY
 WELL.           TESTWELL:               WELL
 FLD.            NORTH FIELD:            FIELD
 LOC.            12-34-56:               LOCATION
 SRVC.           LOGGERS INC:            SERVICE COMPANY
 DATE.           13-DEC-1986:            LOG DATE
 UWI.            100123456789:           UNIQUE WELL ID
 LATI.DEG        30.139:                 LATITUDE
 LONG.DEG        -87.5:                  LONGITUDE
~CURVE INFORMATION
#MNEM.UNIT       API CODE                CURVE DESCRIPTION
 DEPT.M                     :            DEPTH
 GR  .GAPI       45 310 01 00:           GAMMA RAY
 RHOB.G/C3       45 350 02 00:           BULK DENSITY
~PARAMETER INFORMATION
#MNEM.UNIT       VALUE                   DESCRIPTION
 BHT .DEGC       35.5000:                BOTTOM HOLE TEMPERATURE
 MUD .           GEL CHEM:               MUD TYPE
~A  DEPT     GR      RHOB
1670.000   120.5   2.55
1669.875   121.5   2.56
1669.750   122.5   -999.25
