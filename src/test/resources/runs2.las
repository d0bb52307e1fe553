~VERSION INFORMATION
 VERS.                 2.0:   CWLS LOG ASCII STANDARD - VERSION 2.0
 WRAP.                  NO:   ONE LINE PER DEPTH STEP
~WELL INFORMATION
 STRT.M          100.0000:               START DEPTH
 STOP.M          100.5000:               STOP DEPTH
 STEP.M            0.2500:               STEP
 NULL.             -999.25:              NULL VALUE
 WELL.           RUNWELL:                WELL
 UWI.            200999:                 UNIQUE WELL ID
~CURVE INFORMATION
 DEPT.M                     :            DEPTH
 GR  .GAPI                  :            GAMMA RAY
 RHOB.G/C3                  :            BULK DENSITY
~A  DEPT     GR      RHOB
100.00   10.0   2.10
100.25   11.0   2.20
~A  DEPT     GR      RHOB
100.50   12.0   2.30
